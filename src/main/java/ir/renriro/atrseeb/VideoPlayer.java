/*
 * Plays a video asset at "medias/" plus the static Path on a SurfaceView, with one play/pause
 * button and a seek bar. play stops the static players of two other activities, prepares and
 * starts this one, then starts a polling loop (run, then seekUpdation, re-posted every 100 ms)
 * that keeps the bar in step. onPause saves the position and stops playback. When the surface is
 * created again, surfaceCreated replays from that saved position.
 */
package ir.renriro.atrseeb;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Toast;

public class VideoPlayer extends Activity implements OnClickListener {
	/**
	 * Asset name relative to "medias/". A caller must set it before this activity starts.
	 */
	public static String Path = "";

	MediaPlayer mediaPlayer;
	SurfaceView surfaceView;
	SeekBar prog;
	ImageButton btnplay;
	/**
	 * Marks a user pause, which resumes with start(), as distinct from a stopped player, which is
	 * rebuilt with play().
	 */
	boolean isPause = false;
	/**
	 * Playback position in milliseconds saved by onPause; 0 means there is nothing to resume.
	 */
	int position;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_player);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		btnplay = (ImageButton) findViewById(R.id.btnplay);
		btnplay.setOnClickListener(this);
		mediaPlayer = new MediaPlayer();
		surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
		prog = (SeekBar) findViewById(R.id.videoplayer_progress);
		prog.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// seekUpdation's setProgress also fires this callback with fromUser false, so only
				// drags seek, and only while playing.
				if (fromUser) {
					if (mediaPlayer.isPlaying() == true) {
						mediaPlayer.seekTo(progress);
					}
				}

			}
		});
		// Older Android versions need this type for MediaPlayer to draw on the surface; newer ones
		// set it automatically.
		surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		surfaceView.getHolder().addCallback(new Callback() {

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {

			}

			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				// Replay only when onPause saved a position; on first creation playback waits for
				// the button. Resetting position to 0 stops a later surface creation from seeking
				// again.
				if (position > 0) {
					try {
						play();
						mediaPlayer.seekTo(position);
						position=0;
					} catch (Exception e) {
						Toast.makeText(VideoPlayer.this, "Err:" + e.getMessage(), Toast.LENGTH_LONG).show();
					}
				}
				
			}

			@Override
			public void surfaceChanged(SurfaceHolder holder, int format,
					int width, int height) {

			}
		});
	}
	Runnable run = new Runnable() {

		@Override
		public void run() {
			seekUpdation();
		}

	};

	@Override
	public void onClick(View v) {
		// Not paused and playing means pause. Not paused and not playing means play() from the
		// start. Paused means resume with start(), which keeps the current position.
		if (isPause == false) {
			if (mediaPlayer != null && mediaPlayer.isPlaying() == true) {
						isPause = true;
						mediaPlayer.pause();
						btnplay.setImageResource(android.R.drawable.ic_media_play);
					} else {
						play();
					}
		} else {
			if (mediaPlayer != null) {
				btnplay.setImageResource(R.drawable.empty);
				mediaPlayer.start();

			} else {
				play();
			}
			isPause = false;
		}

	}

	@Override
	protected void onPause() {
		// After stop the player must be reset and prepared again, which play() does when the
		// surface returns.
		if (mediaPlayer.isPlaying()==true) {
			position=mediaPlayer.getCurrentPosition();
			mediaPlayer.stop();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Removes the pending poll so it does not query the player after release.
		prog.removeCallbacks(run);
		mediaPlayer.release();
		super.onDestroy();
	}
	/**
	 * Max is the duration in ms and progress the current position. The method re-posts itself, so
	 * the loop runs until onDestroy removes it, even while paused.
	 */
	public void seekUpdation() {
		if (mediaPlayer != null) {
			prog.setMax(mediaPlayer.getDuration());
			prog.setProgress(mediaPlayer.getCurrentPosition());
					prog.postDelayed(run, 100);
				}
	}

	/**
	 * Stops the other activities' players so their audio does not overlap the video.
	 */
	private void play() {
		if (SDTCOActivity.mediaPlayer != null
				&& SDTCOActivity.mediaPlayer.isPlaying() == true) {
			SDTCOActivity.mediaPlayer.stop();
		}
		if (MainActivity.mediaPlayer != null
				&& MainActivity.mediaPlayer.isPlaying() == true) {
			MainActivity.mediaPlayer.stop();
		}
		try {
			btnplay.setImageResource(R.drawable.empty);
			// reset returns the player to idle, so setDataSource is valid after an earlier play or
			// stop.
			mediaPlayer.reset();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			AssetFileDescriptor afd = getAssets().openFd("medias/" + Path);
			mediaPlayer.setDataSource(afd.getFileDescriptor(),
					afd.getStartOffset(), afd.getLength());
			// Byte length is only a provisional max; the first seekUpdation replaces it with the
			// duration.
			prog.setMax((int) afd.getLength());
			afd.close();
			mediaPlayer.setDisplay(surfaceView.getHolder());
			// prepare is synchronous and blocks the UI thread until the asset is ready.
			mediaPlayer.prepare();
			mediaPlayer.start();
			run.run();
		} catch (Exception e) {
			Toast.makeText(this, "Err:" + e.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
	}
}
