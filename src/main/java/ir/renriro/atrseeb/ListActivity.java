/*
 * Lists the rows held by the static model ML, which the caller sets before launch, after
 * Config.getUnHides filters them. The title-bar button opens the bookmarks screen. Each live
 * instance stays in the static context list from onCreate until onDestroy.
 */
package ir.renriro.atrseeb;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.SDTCOStyle.Layers.Model;

import java.util.ArrayList;
import java.util.List;

public class ListActivity extends SDTCOActivity {
	public static Model ML;
	static List<Context> context = new ArrayList<Context>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		SetLayout(R.layout.activity_list);
		super.onCreate(savedInstanceState, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent activity = new Intent(
						Config.GetActivityName("BookmarksActivity"));

				startActivity(activity);
			}
		});
		context.add(this);
		setTitleSDTCO(ML.Text);
		ListView listView = (ListView) findViewById(R.id.listView1);
		RowAdapter rowAddAdapter = new RowAdapter(this,
				Config.getUnHides(ML.e.ListRow));
		listView.setAdapter(rowAddAdapter);
	}

	@Override
	protected void onDestroy() {
		// Removal keeps the static list from holding destroyed activities.
		context.remove(this);
		super.onDestroy();
	}
}
