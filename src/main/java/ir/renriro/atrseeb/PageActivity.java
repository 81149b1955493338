/*
 * Shows the text of the static model M, set before launch, as a list through textRowAddapter. Like
 * the image viewer, a new instance finishes the earlier one held in the static context. A bookmark
 * listener is passed to the base class only when M is not bookmarked yet; tapping it saves the
 * bookmark and hides the button.
 */
package ir.renriro.atrseeb;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.SDTCOStyle.Layers.Model;

public class PageActivity extends SDTCOActivity {
	public static Model M;

	@Override
	public void finish() {
		super.finish();
	}

	ListView listView;
	static Context context = null;
	static boolean animRight = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		SetLayout(R.layout.activity_page);
		if (context != null)
			((Activity) context).finish();
		context = this;

		View.OnClickListener OnBookmarks = null;
		if (!Config.CheckExistBookmark(this, M)) {
			OnBookmarks = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Config.setBookmark(PageActivity.this, M);
					hide_bookmark(true);
				}
			};
		}

		super.onCreate(savedInstanceState, OnBookmarks);
		// This title is at once replaced by M.Text below.
		setTitleSDTCO(getTitleSDTCO());
		listView = (ListView) findViewById(R.id.About_mainListView);
		setTitleSDTCO(M.Text);
		textRowAddapter adap = new textRowAddapter(this, M.e.Page);
		listView.setAdapter(adap);
	}
}
