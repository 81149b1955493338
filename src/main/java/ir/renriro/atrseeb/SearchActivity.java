/*
 * Searches the app's content for the text typed by the user, started either by the keyboard's
 * search action or by the search(View) handler. The lowercased query runs in a SearchTask off the
 * UI thread, where searchParse walks the MainActivity.listModel tree and collects matching Models
 * in Res. When the task finishes, a progress dialog is dismissed, the results fill a RowAdapter
 * list and a toast shows their count. The static context remembers the live instance, so each new
 * search screen finishes the previous one.
 */
package ir.renriro.atrseeb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.SDTCOStyle.Layers.Model;
import com.SDTCOStyle.Layers.Model.eventType;
import com.SDTCOStyle.Layers.Parag;
import com.SDTCOStyle.toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchActivity extends SDTCOActivity {
	ProgressDialog progressBar;
	TextView txtView;
	/**
	 * The current instance; onCreate finishes any earlier search screen stored here before
	 * replacing it.
	 */
	static Context context=null;
	List<Model> Res = new ArrayList<Model>();
	toast t = null;
	static ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate, which inflates the layout set here.
		SetLayout(R.layout.activity_search);
		super.onCreate(savedInstanceState);
		
		if(context!=null)
			((Activity)context).finish();
		context=this;
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		// Stores the activity label in Title so closing the menu drawer restores it.
		setTitleSDTCO(getTitleSDTCO());
		listView = (ListView) findViewById(R.id.listView1);
		txtView = (TextView) findViewById(R.id.editText1);
		txtView.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH){
					search(null);
					return true;
				}
				return false;
			}
		});

	}

	public void search(View view) {
		if(t!=null) t.cancel();
		String txt = txtView.getText().toString();
		txt=txt.toLowerCase(Locale.getDefault());
		// An empty query only shows a toast and starts no search.
		if (txt.length() == 0)
			t =  new toast(context, Config.GetText(this,R.string.text_empty), R.layout.toast, Gravity.CENTER, Toast.LENGTH_LONG, R.id.toast_text);
		else{
			Res.clear();
			// The dialog is cancelable and shows a bare ProgressBar in place of the usual message
			// layout.
			progressBar = ProgressDialog.show(this, null, null, false, true);
	        progressBar.setContentView(new ProgressBar(this));	
	        
	    	new SearchTask(txt).execute();
		}
	}
	class SearchTask extends AsyncTask<String, Void, Object> {
		String txt="";

		public SearchTask(String Text) {
			txt = Text;
		}

		@Override
		protected Object doInBackground(String... params) {
			// Res is filled on the background thread and read only in onPostExecute on the UI
			// thread, after the task has finished.
			Res.clear();
			searchParse(txt,MainActivity.listModel);
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			progressBar.dismiss();
			RowAdapter rowAddAdapter = new RowAdapter(SearchActivity.context,Res);
			listView.setAdapter(rowAddAdapter);
			t = new toast(SearchActivity.context, "نتایج جستجو :"+Res.size(), R.layout.toast, Gravity.CENTER, Toast.LENGTH_LONG, R.id.toast_text);
			super.onPostExecute(result);
		}
	}

	/**
	 * Walks the tree recursively and skips none and exit entries. A Model whose Text contains the
	 * query is added. Lists and cells are also searched for matching children, while other types
	 * stop at a Text match. For example, a showList titled "Poems" with a row "Poem 1" adds both
	 * for the query "poem". A Model is added at most once per visit, but it can appear again if it
	 * is reachable through two parents.
	 */
	void searchParse(String txt, List<Model> models) {
		for(Model M:models){
			if(M.eType == eventType.none   || M.eType == eventType.exit) continue;
			if (M.Text.toLowerCase(Locale.getDefault()).contains(txt)) {
			    Res.add(M);
                // lists and cells are still searched for matching children
                if((M.eType != eventType.showList && M.eType != eventType.cell)) continue;
            }
			switch (M.eType) {
			case showForm:
				for(Parag P:M.e.Page)
					if(P.Text.toLowerCase(Locale.getDefault()).contains(txt)){
						// Adds the form once on its first matching paragraph; the break leaves
						// only the paragraph loop.
						Res.add(M);
						break;
					}
				break;
			case showList:
				searchParse(txt,M.e.ListRow);
				break;
			case cell:
				searchParse(txt,M.e.ListCell);
				break;
			// A confirm entry matches on either its text or its title.
			case showConfirm:
				if(M.e.ConfirmText.toLowerCase(Locale.getDefault()).contains(txt)||
				   M.e.ConfirmTitle.toLowerCase(Locale.getDefault()).contains(txt))
					Res.add(M);
				break;
			case openUrl:
				if(M.e.URL.toLowerCase(Locale.getDefault()).contains(txt))
					Res.add(M);
				break;
			default:
				break;
			}
		}
	}

}
