/*
 * Shows a bundled HTML page for the Model placed in the static model field, loading
 * assets/html/<model.e.URL>/index.html in a WebView with JavaScript enabled. A progress dialog is
 * shown while each page loads and closed when loading finishes or fails, and cancelling it stops
 * the load. The static context field keeps one live instance: a new one finishes the previous
 * before taking its place.
 */
package ir.renriro.atrseeb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.SDTCOStyle.Layers.Model;

public class HtmlActivity extends Activity {

	WebView webView ;
	public static Model model;
	static Context context = null;
	ProgressDialog progressDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_html);

		// Finishing the earlier instance keeps at most one HTML screen open.
		if(context != null)
			((Activity) context).finish();
		context=HtmlActivity.this;




		// model must already be set, as GetOnclick's html branch does before starting this screen;
		// otherwise this line fails.
		setTitle(model.Text);
		progressDialog = ProgressDialog.show(HtmlActivity.this, null, null, false, true);
		progressDialog.setContentView( new ProgressBar(HtmlActivity.this) );
		progressDialog.setOnCancelListener(cancel);

		webView =(WebView) findViewById(R.id.Web_WebView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {

			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				Config.showToastDefault(HtmlActivity.this,description);

			}
		});


		webView.setWebViewClient(client);
		webView.loadUrl("file:///android_asset/html/"+ model.e.URL +"/index.html");



	}

	/**
	 * Cancelling the progress dialog stops the current page load.
	 */
	DialogInterface.OnCancelListener cancel= new DialogInterface.OnCancelListener() {
		@Override
		public void onCancel(DialogInterface dialog) {
			webView.stopLoading();
			Config.showToastDefault(context,"Stop");
		}
	};

	WebViewClient client= new WebViewClient() {

		@Override
		public void onPageFinished(WebView view, String url) {
			progressDialog.dismiss();
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Shown again for each new page, since links followed inside the WebView restart
			// loading.
			progressDialog.show();
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl)
		{
			progressDialog.dismiss();
			Config.showToastDefault(context,"Err "+errorCode+": "+description);

			// Links whose scheme the WebView cannot load are handed to openUrl for another app;
			// failures there are ignored.
			if(errorCode==WebViewClient.ERROR_UNSUPPORTED_SCHEME)
				try
				{
					Config.openUrl(context,failingUrl);
				}
				catch (Exception e)
				{

				}

			super.onReceivedError(webView, errorCode, description, failingUrl);
		}
	};
}
