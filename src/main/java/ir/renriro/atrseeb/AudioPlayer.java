/*
 * Plays one audio asset from the "medias/" folder, named by the static file field, in a
 * transparent, title-less window pinned to the top of the screen that does not dim the screen
 * behind it. onCreate opens and starts the player, then calls the shared Runnable once. That first
 * tick updates the progress bar and a "position | duration" label, then reposts itself every 100
 * ms while mediaPlayer is non-null. The activity finishes when playback completes or when close is
 * called, and onDestroy cancels the pending tick before stopping and releasing the player.
 */
package ir.renriro.atrseeb;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class AudioPlayer extends Activity {

    MediaPlayer mediaPlayer = null;
    ProgressBar seekBar;
    TextView timerText;

    public static String file = "1.mp3";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.audio_player);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount=0.0f;
        getWindow().setAttributes(lp);

        OldNew.setWindowsOncancel(AudioPlayer.this);

        seekBar = (ProgressBar)findViewById(R.id.audio_progress);
        timerText = (TextView)findViewById(R.id.audio_timerText);
        // UTC keeps the millisecond values, formatted as if they were times, from being shifted by
        // the local offset, so 83000 ms prints as "01:23".
        time1.setTimeZone(TimeZone.getTimeZone("UTC"));

        openMp3();
        // Called directly once; each later update comes from the postDelayed inside seekUpdation.
        run.run();
    }
    public void close(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removing the queued tick first stops seekUpdation from reading the player after it is
        // released below.
        seekBar.removeCallbacks(run);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * The same instance is both posted and removed, so removeCallbacks in onDestroy only works
     * with this shared reference.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            seekUpdation();
        }
    };

    /**
     * Only minutes and seconds are shown, so 62 minutes (3,720,000 ms) prints as "02:00".
     */
    SimpleDateFormat time1 = new SimpleDateFormat("mm:ss", Locale.CANADA);
    
    public void seekUpdation()
    {
    	if(mediaPlayer!=null)
    	{
    		timerText.setText(time1.format(mediaPlayer.getCurrentPosition()) + "  |  " + time1.format(mediaPlayer.getDuration()));
    		seekBar.setMax(mediaPlayer.getDuration());
        	seekBar.setProgress(mediaPlayer.getCurrentPosition());
       	 	// Posting through the view runs the next tick on the UI thread 100 ms later, keeping
       	 	// the loop going until the callback is removed.
       	 	seekBar.postDelayed(run, 100);
    	}
    }
    
    public void openMp3()
	{
		try 
		{
			// If openFd throws, mediaPlayer stays null, so seekUpdation shows nothing and
			// schedules no ticks.
			AssetFileDescriptor afd = getAssets().openFd("medias/"+file);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					// Finishing on completion leads to onDestroy, which does the player cleanup.
					AudioPlayer.this.finish();
				}
			});
		    // The descriptor covers the whole package file, so the offset and length pick out just
		    // this asset's bytes.
		    mediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
		    afd.close();
		    mediaPlayer.prepare();
		    mediaPlayer.start();
			 
		  } catch (IOException e) {} 
	}
    
}
