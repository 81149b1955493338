/*
 * Root screen: on first creation it shows the splash, parses the data and menu JSON on a
 * background task into static lists, then fills the list and menu and loads the extensions, namely
 * looping background music, an ad token and two row decoration bitmaps. The static lists outlive
 * re-creation, so a later onCreate reuses listModel without parsing again, though the extensions
 * load only after a parse. finish clears that state, releases the player and resets showedSplash
 * so the next launch starts fresh.
 */
package ir.renriro.atrseeb;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import com.SDTCOStyle.Layers.Model;
import com.SDTCOStyle.Layers.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class MainActivity extends SDTCOActivity {

	static Context context = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		SetLayout(R.layout.activity_main);
		super.onCreate(savedInstanceState, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent activity = new Intent(
						Config.GetActivityName("BookmarksActivity"));

				startActivity(activity);
			}
		});
		context = this;
		// showedSplash is static, so the splash appears once until finish resets it.
		if (!showedSplash) {
			showedSplash = true;
			Config.Splash(context);
		}
		setTitle(getTitleSDTCO());
		// An empty listModel means nothing is parsed yet; otherwise the earlier models are shown
		// directly.
		if (listModel.size() == 0)
			new LoadTask().execute();
		else {
			RowAdapter rowAddAdapter = new RowAdapter(this, Config.getUnHides(listModel));
			ListView listView = (ListView) findViewById(R.id.listView1);
			listView.setAdapter(rowAddAdapter);
			SetMenu();
			Config.startSplash(this);
		}
	}

	private void slimiLoad() {
		Model m = Config.getExtensionsModel(Model.eventType.cell);
		if (m != null) {
			// Exactly two cells are needed: the first image becomes slimi1, the second slimi2,
			// both drawn on each non-cell row. If an asset fails to load, the refresh still runs
			// with whatever was set.
			if (m.e.ListCell.size() == 2) {
				try {
					RowAdapter.slimi1 = Config.getBitmapFromAsset(context,
							"icons/" + m.e.ListCell.get(0).BackGroundImage);
					RowAdapter.slimi2 = Config.getBitmapFromAsset(context,
							"icons/" + m.e.ListCell.get(1).BackGroundImage);
				} catch (IOException e) {
					e.printStackTrace();
				}
				adad_refresh();
			}
		}
	}

	void adadLoad() {

		Model adadModel = Config.getExtensionsModel(Model.eventType.openWeb);
		if (adadModel != null) {
			adad_token = adadModel.e.URL;
			adad_refresh();
		}
	}

	/**
	 * Plays medias/<URL> from the MediaOffline extension; on completion it calls itself, building
	 * a fresh player, so the track loops. Any previous player is released before it is replaced.
	 * If the asset cannot be opened or prepared, the music button is hidden.
	 */
	void miusicBackGround() {
		Model ModelMiusic = Config.getExtensionsModel(Model.eventType.MediaOffline);
		if (ModelMiusic != null) {
			try {
				AssetFileDescriptor afd = getAssets().openFd(
						"medias/" + ModelMiusic.e.URL);
				if (mediaPlayer != null)
					mediaPlayer.release();
				mediaPlayer = new MediaPlayer();
				mediaPlayer
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								miusicBackGround();
							}
						});
				mediaPlayer.setDataSource(afd.getFileDescriptor(),
						afd.getStartOffset(), afd.getLength());
				afd.close();
				mediaPlayer.prepare();
				mediaPlayer.start();
				ImageButton btn_media = (ImageButton) findViewById(R.id.music_back_btn);
				btn_media.setVisibility(View.VISIBLE);
				btn_media.setImageResource(android.R.drawable.ic_media_pause);
			} catch (IOException e1) {
				findViewById(R.id.music_back_btn).setVisibility(View.GONE);
			}
		}
	}

	boolean loaded = false;

	@Override
	protected void onResume() {
		super.onResume();
	}

	private class LoadTask extends AsyncTask<String, Void, Object> {
		protected Object doInBackground(String... params) {
			// Only listModel is cleared before refilling; listMenu is cleared in finish.
			listModel.clear();
			parser = new Parser(MainActivity.this, Config.DataJSON);
			// A row that throws JSONException is skipped, so the list can be shorter than
			// getCountRows.
			for (int i = 0; i < parser.getCountRows(); i++)
				try {
					listModel.add(parser.getRow(i, null));

				} catch (JSONException e) {
					e.printStackTrace();
				}
			parser = new Parser(MainActivity.this, Config.MenuJSON);
			for (int i = 0; i < parser.getCountRows(); i++)
				try {
					listMenu.add(parser.getRow(i, null));

				} catch (JSONException e) {
					e.printStackTrace();
				}
			return null;
		}

		/**
		 * Runs on the UI thread; the extensions load last because they read the parsed models.
		 */
		protected void onPostExecute(Object result) {
			RowAdapter rowAddAdapter = new RowAdapter(MainActivity.this,
					Config.getUnHides(listModel));
			ListView listView = (ListView) findViewById(R.id.listView1);
			listView.setAdapter(rowAddAdapter);
			SetMenu();
			Config.startSplash(MainActivity.this);
			loaded = true;
			miusicBackGround();
			adadLoad();
			slimiLoad();
		}
	}

	@Override
	public void finish() {
		// Static state is reset here because it otherwise survives into the next launch of this
		// screen.
		listModel.clear();
		listMenu.clear();
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying())
				mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}

		showedSplash = false;
		super.finish();
	}

	public static Parser parser;

	public static List<Model> listModel = new ArrayList<Model>();

	public static boolean showedSplash = false;

	public static MediaPlayer mediaPlayer = null;

}
