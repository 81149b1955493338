/*
 * Shows the saved bookmarks from Config.getBookmarks, or an empty-state text when there are none.
 * A static reference to the last created instance is used to finish any earlier copy, so only one
 * stays open. Refresh rebuilds the list on create, on every resume, and when BookmarksAdapter
 * deletes an entry.
 */
package ir.renriro.atrseeb;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

public class BookmarksActivity extends SDTCOActivity {

    static ListView listView;
    static Context context = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SetLayout(R.layout.activity_bookmarks);
        super.onCreate(savedInstanceState, (View.OnClickListener) null);

    	if (context != null)
    		((Activity)context).finish();

    	context = this;
        setTitle(getTitle());

        listView = (ListView) findViewById(R.id.Bookmarks_mainListView);

    	Refresh();
    }

    /**
     * Builds a new adapter on every call, so any cached row views from the old adapter are
     * dropped.
     */
    public void Refresh() {
    	String[] allrow = Config.getBookmarks(context);
    	if (allrow != null) {
            findViewById(R.id.bookmark_emptyTXT).setVisibility(View.GONE);
    		BookmarksAdapter adap = new BookmarksAdapter(context,allrow);
    		listView.setAdapter(adap);
    	}
    	else {
            findViewById(R.id.bookmark_emptyTXT).setVisibility(View.VISIBLE);
            listView.setAdapter(null);
    	}
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        Refresh();
    }

}
