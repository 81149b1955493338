/*
 * Shows the static model's URL in a WebView. A URL containing "http" is loaded directly; any other
 * value is treated as a folder under the html assets with an index.html. The static context keeps
 * one instance, since each new one finishes the previous. The client shows a progress dialog
 * during loads, cancelling it stops loading, and unsupported-scheme failures go to Config.openUrl.
 * model must be set before launch.
 */
package ir.renriro.atrseeb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.SDTCOStyle.Layers.Model;

import java.util.Locale;

public class WebActivity extends SDTCOActivity {
	public static Model model;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		SetLayout(R.layout.activity_web);
		if (context != null) { // close previous instance
			((Activity) context).finish();
		}
		context = this; // current instance
			
		super.onCreate(savedInstanceState, OnBookmarks);
		// Matches "http" anywhere, ignoring case, so "a/http" also counts as remote.
		if (!model.e.URL.toLowerCase(Locale.getDefault()).contains("http")) {
			isLocal = true;
		}
		if (!isLocal) {
			setTitleSDTCO(model.e.URL.toString());
		} else {
			setTitleSDTCO(model.Text);
		}
		// Cancelable and indeterminate; the default content is replaced by a bare spinner.
		progressDialog = ProgressDialog.show(this, null, null, false, true);
		progressDialog.setContentView(new ProgressBar(this));
		progressDialog.setOnCancelListener(cancel);
		webView = (WebView) findViewById(R.id.Web_WebView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				Config.showToastDefault(WebActivity.this, description);
			}
		});
		webView.setWebViewClient(client);
		if (!isLocal)
			webView.loadUrl(model.e.URL);
		else
			webView.loadUrl("file:///android_asset/html/" + model.e.URL
					+ "/index.html");
		webView.setDownloadListener(OldNew.downloadListinear(this));
	}

	/**
	 * Static, so it outlives the activity until the next instance replaces it.
	 */
	static Context context = null;
	ProgressDialog progressDialog;
	boolean isLocal = false;
	DialogInterface.OnCancelListener cancel = new DialogInterface.OnCancelListener() {

		@Override
		public void onCancel(DialogInterface dialog) {
			webView.stopLoading();
			Config.showToastDefault(context, "Stop");
		}
	};
	WebView webView = null;
	
	WebViewClient client = new WebViewClient() {

		@Override
		public void onPageFinished(WebView view, String url) {
			progressDialog.dismiss();
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			progressDialog.show();

			// Remote pages take the title of each URL as it loads, while local pages keep the
			// model text.
			setTitleSDTCO(isLocal ? WebActivity.model.Text : url);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			progressDialog.dismiss();
			Config.showToastDefault(context, "Err " + errorCode + ": "
					+ description);
			// Links whose scheme WebView cannot load are handed to Config.openUrl, and any failure
			// there is ignored.
			if (errorCode == WebViewClient.ERROR_UNSUPPORTED_SCHEME) {
				try {
					Config.openUrl(context, failingUrl);
				} catch (Exception e) {

				}

			}
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

	};
	View.OnClickListener OnBookmarks = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(
					Config.GetActivityName("BookmarksActivity"));
			startActivity(intent);
		}
	};
}
