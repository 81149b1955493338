/*
 * Wraps platform calls that differ by API level or need an Activity: setting a view background, a
 * download listener that passes each URL to Config.openUrl, and finishing a window on an outside
 * touch.
 */
package ir.renriro.atrseeb;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.webkit.DownloadListener;

public class OldNew {

	@SuppressWarnings("deprecation")
	public static void SetBackground(View view, Drawable drawable) {
		// setBackground exists from API 16; older versions use the deprecated
		// setBackgroundDrawable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			view.setBackground(drawable);
		else
			view.setBackgroundDrawable(drawable);
	}

	public static DownloadListener downloadListinear(final Activity activity) {
		return new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				Config.openUrl(activity, url);
			}
		};
	}

	public static void setWindowsOncancel(Activity activity) {
		activity.setFinishOnTouchOutside(true);
	}
}
