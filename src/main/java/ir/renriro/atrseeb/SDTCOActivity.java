/*
 * Provides a base screen that subclasses configure with SetLayout before calling super.onCreate,
 * which inflates that layout and wires the custom title bar. The title bar holds a menu button, an
 * optional bookmark button and a small audio player. The right-hand drawer lists the static
 * listMenu through RowMenuAddapter. Audio from assets plays on the static mediaPlayer, shared by
 * every screen, while seekUpdation reposts itself every 100 ms to refresh the seek bar and timer.
 * A second player, MainActivity.mediaPlayer, is only paused, resumed or stopped here, and its
 * state sets the icon of music_back_btn.
 */
package ir.renriro.atrseeb;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.SDTCOStyle.Layers.Model;
import com.SDTCOStyle.button;
import com.SDTCOStyle.toast;

import ir.adad.AdView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SDTCOActivity extends Activity {

	DrawerLayout dLayout;
	public static List<Model> listMenu = new ArrayList<Model>();

	ListView menuListView;
	Button menuBtn;
	Animation animAlpha;
	private Button bookmark;
	private View bookmark_line;
	toast t;
    /**
     * Layout resource inflated by onCreate; it stays 0 unless SetLayout runs first.
     */
    private int layout;
	String Title="";
	
	// Player =======================================================
	public static MediaPlayer mediaPlayer = null;
	public static String adad_token="";
	SeekBar seekBar;
	TextView timerText;
	LinearLayout MainView,PlayerView;
	public AdView adad;
	
	
	protected void SetLayout(int lay){
		layout=lay;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
			// Passing no bookmark listener makes onCreate hide the bookmark button and its divider
			// line.
			onCreate(savedInstanceState,(View.OnClickListener) null);
	}
	
	protected void onCreate(Bundle savedInstanceState,View.OnClickListener OnBookemark) {
		super.onCreate(savedInstanceState);
		setContentView(layout);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.title_bar);

		// The search screen hides its own title-bar search button.
		if(getClass().equals(SearchActivity.class)){
			button btnSearch=(button) findViewById(R.id.TitleBar_SearchBtn);
			btnSearch.setVisibility(View.GONE);
		}
		
		menuBtn = (Button) findViewById(R.id.share);
		animAlpha = AnimationUtils.loadAnimation(this,Config.getMenuAnimatonBtn(this));
		menuBtn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				menuShow();
			}
			
		});
		dLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		bookmark_line = findViewById(R.id.TitleBar_bokmark_line_View);
		bookmark = (Button) findViewById(R.id.TitleBar_bookmarkBtn);
		PlayerView = (LinearLayout) findViewById(R.id.titlebar_player);
		MainView = (LinearLayout) findViewById(R.id.titlebar_main);
		if(OnBookemark==null)
			hide_bookmark(false);
		else
			bookmark.setOnClickListener(OnBookemark);
		
		
		
		menuListView = (ListView)findViewById(R.id.Menu_ListView);
		// The adapter is only attached when listMenu already has entries; otherwise SetMenu must
		// be called once it is filled.
		if(listMenu.size()!=0){
			SetMenu();
		}

		
		
		seekBar= (SeekBar) findViewById(R.id.audio_progress);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			
			@Override
			public void onStopTrackingTouch(SeekBar arg0) {
				
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				// setProgress in seekUpdation also fires this callback with fromUser false, so
				// only user drags seek the player and the refresh loop does not feed back into it.
				if(fromUser)
					mediaPlayer.seekTo(progress);
			}
		});
		timerText= (TextView) findViewById(R.id.audio_timerText);
		
		// mediaPlayer is static, so a screen opened while another screen's audio plays shows the
		// player bar and restarts the refresh loop.
		if(mediaPlayer!=null && mediaPlayer.isPlaying())
		{
			showPlayer(true);
			run.run();
		}
		
		adad=(AdView)findViewById(R.id.adad);
		if(adad!=null){
			adad_refresh();
		}
		// music_back_btn mirrors MainActivity's player: hidden when there is none, a pause icon
		// while it plays, a play icon while it is paused.
		if(MainActivity.mediaPlayer==null)
			findViewById(R.id.music_back_btn).setVisibility(View.GONE);
		else if(MainActivity.mediaPlayer.isPlaying())
			((ImageButton)findViewById(R.id.music_back_btn)).setImageResource(android.R.drawable.ic_media_pause);
		else
			((ImageButton)findViewById(R.id.music_back_btn)).setImageResource(android.R.drawable.ic_media_play);
		
	}
	
	@Override
	protected void onResume() {
		// Repeats the player and music-button checks from onCreate, because playback state can
		// change while this screen is in the background.
		if(mediaPlayer!=null && mediaPlayer.isPlaying())
		{
			showPlayer(true);
			run.run();
		}
		if(MainActivity.mediaPlayer==null)
			findViewById(R.id.music_back_btn).setVisibility(View.GONE);
		else if(MainActivity.mediaPlayer.isPlaying())
			((ImageButton)findViewById(R.id.music_back_btn)).setImageResource(android.R.drawable.ic_media_pause);
		else
			((ImageButton)findViewById(R.id.music_back_btn)).setImageResource(android.R.drawable.ic_media_play);
		super.onResume();
	}

	public void SetMenu() {
		RowMenuAddapter adapter = new RowMenuAddapter(this,R.layout.menu_row, listMenu);
		menuListView.setAdapter(adapter);
	}
	
	
	public void ShowSearch(View v){
		Intent intent=new Intent(Config.GetActivityName("SearchActivity"));
		startActivity(intent);
	}
	
	public void menuShow() {
		menuBtn.startAnimation(animAlpha);
		// isDrawerVisible also counts a drawer that is still sliding, so this toggles between
		// opening it with the menu label as title and closing it with the screen title restored.
		if (!dLayout.isDrawerVisible(Gravity.RIGHT)) {
			dLayout.closeDrawers();
			dLayout.openDrawer(Gravity.RIGHT);
			setTitle(Config.GetText(this, R.string.label_menu));
		} else {
			dLayout.closeDrawers();
			setTitle(getTitleSDTCO());
		}
	}

	/**
	 * Close-only variant: it never opens the drawer and ignores its argument.
	 */
	public void menuShow(boolean b) {
		if (dLayout.isDrawerVisible(Gravity.RIGHT)) {
			dLayout.closeDrawers();
			setTitle(getTitleSDTCO());
		}
	}
	public CharSequence getTitleSDTCO() {
		// An empty Title means setTitleSDTCO was never called, so the activity's own label is
		// shown.
		return (Title.length()> 0) ? Title : getTitle();
	}
	public void setTitleSDTCO(CharSequence title) {
		Title = title.toString();
		setTitle(title);
	}
	@Override
	public boolean onKeyDown(int keycode, KeyEvent e) {
		switch (keycode) {
		// The hardware menu key toggles the drawer and consumes the event.
		case KeyEvent.KEYCODE_MENU:
			menuShow();
			return true;
		}
		return super.onKeyDown(keycode, e);
	}

	public void hide_bookmark(boolean showAnim) {
		if(showAnim){
		// Fades the bookmark from opaque to transparent over 500 ms together with the menu alpha
		// animation. The click listener is dropped when the fade starts so the fading button
		// cannot be tapped, and the button and its line become GONE when it ends.
		Animation animBookmark=new AlphaAnimation(1,0);
		animBookmark.setDuration(500);
		AnimationSet animation=new AnimationSet(false);
        animation.addAnimation(animBookmark);
        animation.addAnimation(animAlpha);
        bookmark.startAnimation(animation);
		animBookmark.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation arg0) {
				bookmark.setOnClickListener(null);
			}
			
			@Override
			public void onAnimationRepeat(Animation arg0) {
				
			}
			
			@Override
			public void onAnimationEnd(Animation arg0) {
				bookmark.setVisibility(View.GONE);
				bookmark_line.setVisibility(View.GONE);
			}
		});
		}else{
			bookmark.setVisibility(View.GONE);
			bookmark_line.setVisibility(View.GONE);
		}
	}
	@Override
	public void setTitle(CharSequence title) {
		// Redirects every title change into the custom title bar's TextView.
		TextView tit = (TextView) findViewById(R.id.TitleTitleBar);
		tit.setText(title);
	}
	
	public void showPlayer(boolean show) {
		if(show){
			PlayerView.setVisibility(View.VISIBLE);
			MainView.setVisibility(View.GONE);	
		}else{
			PlayerView.setVisibility(View.GONE);
			MainView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * The View argument lets a layout onClick call this, and internal callers pass null. It only
	 * stops mediaPlayer; the player is released on the next openMp3.
	 */
	public void close(View view) {
		PlayerView.setVisibility(View.GONE);
		MainView.setVisibility(View.VISIBLE);
		mediaPlayer.stop();
	}
	
	
	/**
	 * The order matters here: any playing audio is stopped, the player bar is shown, the asset is
	 * loaded and started, the refresh loop begins, and MainActivity's player is stopped so only
	 * one source plays.
	 */
	public void Play(String URL) {
		if(mediaPlayer != null && mediaPlayer.isPlaying())
			resetPlayer();
		PlayerView.setVisibility(View.VISIBLE);
		MainView.setVisibility(View.GONE);
		openMp3(URL);
		run.run();
		if(MainActivity.mediaPlayer != null && MainActivity.mediaPlayer.isPlaying())
			MainActivity.mediaPlayer.stop();
	}

	private void resetPlayer() {
		mediaPlayer.stop();	
	}
	

	

	

	/**
	 * Each run performs one refresh, and seekUpdation schedules the next run itself.
	 */
	Runnable run = new Runnable() {
		@Override
		public void run() {
			seekUpdation();
		}
	};
	SimpleDateFormat time1 = new SimpleDateFormat("mm:ss",Locale.getDefault());
	public void seekUpdation() {
		if (mediaPlayer != null) {
			if (!mediaPlayer.isPlaying()) {
				close(null);
				return;
			}
			int totalDuration = mediaPlayer.getDuration();
			int currentDuration = mediaPlayer.getCurrentPosition();

			// Splits milliseconds into parts. For example, 3,725,000 ms gives hour 1 (3,725,000 /
			// 3,600,000), min 2 (125,000 / 60,000) and sec 5 (5,000 / 1,000).
			int hour = (totalDuration / (1000 * 60 * 60));
			int min = (totalDuration % (1000 * 60 * 60) / (1000 * 60));
			int sec = (totalDuration % (1000 * 60) / 1000);

			int hourC = (currentDuration / (1000 * 60 * 60));
			int minC = (currentDuration % (1000 * 60 * 60) / (1000 * 60));
			int secC = (currentDuration % (1000 * 60) / 1000);

			String s;
			// The total's hour count picks the format for both values, so a track longer than an
			// hour shows the current position as HH:MM:SS too.
			if (hour > 0) {
				s=String.format(Locale.getDefault(), "%02d:%02d:%02d | %02d:%02d:%02d", hourC, minC, secC,
						hour, min, sec);
			} else {
				s=String.format(Locale.getDefault(), "%02d:%02d | %02d:%02d", minC, secC,
						min, sec);
			}
			timerText.setText(s);
			seekBar.setMax(mediaPlayer.getDuration());
			seekBar.setProgress(mediaPlayer.getCurrentPosition());
			// The loop continues until the player stops playing, which calls close, or until
			// onDestroy removes the pending callback.
			seekBar.postDelayed(run, 100);
		}
	}

	public void openMp3(String file) {
		AssetFileDescriptor afd;
		// Any IOException is swallowed, and Play's following run.run() then finds the player not
		// playing and closes the player bar.
		try {
			afd = getAssets().openFd("medias/" + file);
			if (mediaPlayer != null)
				mediaPlayer.release();
			mediaPlayer = new MediaPlayer();
			// When the track ends, the player bar is hidden and the main title bar is shown again.
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					close(null);
				}
			});
			mediaPlayer.setDataSource(afd.getFileDescriptor(),
									  afd.getStartOffset(), 
									  afd.getLength());
			afd.close();
			mediaPlayer.prepare();
			mediaPlayer.start();
		} catch (IOException e) {}
		
	}

	/**
	 * Toggles MainActivity's player and swaps the icon of the tapped view, which must be an
	 * ImageButton. Nothing happens when that player does not exist.
	 */
	public void MediaControl(View v){
		if(MainActivity.mediaPlayer != null){
			if(MainActivity.mediaPlayer.isPlaying()){
				MainActivity.mediaPlayer.pause();
				((ImageButton)v).setImageResource(android.R.drawable.ic_media_play);
			}
			else{
				MainActivity.mediaPlayer.start();
				((ImageButton)v).setImageResource(android.R.drawable.ic_media_pause);
			}
		}
	}
	public void adad_refresh(){
		// The token is only applied once other code has stored a non-empty value in adad_token.
		if(adad_token.length()>0)
			adad.setToken(adad_token);
	}
	
	@Override
	protected void onDestroy() {
		// Stops this screen's seek-bar refresh loop. The shared player is stopped only when
		// MainActivity is destroyed, so closing any other screen leaves the audio playing.
		seekBar.removeCallbacks(run);
		if(mediaPlayer!=null && getClass()==MainActivity.class)
			mediaPlayer.stop();
		super.onDestroy();
	}
}
