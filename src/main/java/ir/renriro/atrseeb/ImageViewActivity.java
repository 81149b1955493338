/*
 * Shows a bitmap handed over through static fields and, when sharing is allowed, writes it as a
 * PNG into the external Download folder and offers it to other apps through a send chooser.
 * Callers set Image, FileName and AlowShare before starting the activity, and onCreate reads them
 * once. The static context holds the newest instance so the next one can finish it.
 */
package ir.renriro.atrseeb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

public class ImageViewActivity extends Activity {
	static boolean AlowShare = false;
	static Bitmap Image;
	static String FileName = "";
	ImageView image;
	static Context context = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// An earlier viewer still referenced here is finished, so a new image replaces it instead
		// of stacking another screen.
		if (context != null)
			((Activity) context).finish();
		context = this;
		setContentView(R.layout.activity_imageview);
		image = (ImageView) findViewById(R.id.ImageView_image);
		image.setImageBitmap(Image);
		ImageButton shareBTN = (ImageButton) findViewById(R.id.ImageView_shareBTN);
		shareBTN.bringToFront();
		if (!AlowShare)
			shareBTN.setVisibility(View.GONE);
	}

	public void ShareImage(View v) {

		// Sharing needs both the flag and a file name; save returns "" on any write failure, which
		// skips the intent.
		if (AlowShare && FileName != "") {
			String res = save();
			if (res != "") {
				Uri imageUri = Uri.fromFile(new File(res));
				Intent share = new Intent();
				share.setAction(Intent.ACTION_SEND);
				share.setType("image/png");
				share.putExtra(Intent.EXTRA_STREAM, imageUri);
				startActivity(Intent.createChooser(share,
						Config.GetText(context, R.string.share_image)));
			}
		}
	}

	String save() {

		String file_path = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/Download";
		File dir = new File(file_path);
		if (!dir.exists())
			dir.mkdirs();
		// The name joins Config.getPackageName() and FileName with an underscore; the path
		// returned below is built the same way so it points at this file.
		File file = new File(dir, Config.getPackageName() + "_" + FileName);
		FileOutputStream fOut;
		String res = "";
		try {
			fOut = new FileOutputStream(file);

			// PNG is lossless, so Bitmap.compress ignores the quality value 85 here.
			ImageViewActivity.Image.compress(Bitmap.CompressFormat.PNG, 85,
					fOut);
			fOut.flush();
			fOut.close();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		res = file_path + "/" + Config.getPackageName() + "_" + FileName;
		return res;
	}
}
