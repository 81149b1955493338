/*
 * Shared base for the app tests. It resets the app's static state before each test and launches
 * MainActivity with the manifest's launcher intent. It follows each started screen by taking the
 * next started intent, checking that the manifest resolves it to the expected class, and building
 * that activity. Helpers find list rows by model text and read the title bar.
 */
package ir.renriro.atrseeb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.SDTCOStyle.Layers.Model;
import com.SDTCOStyle.Layers.StyleParag;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts the app as its launcher does and follows the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@Before
	public void resetApp() {
		MainActivity.listModel.clear();
		SDTCOActivity.listMenu.clear();
		MainActivity.showedSplash = false;
		MainActivity.mediaPlayer = null;
		SDTCOActivity.mediaPlayer = null;
		SDTCOActivity.adad_token = "";
		RowAdapter.slimi1 = RowAdapter.slimi2 = null;
		ListActivity.context.clear();
		MainActivity.context = PageActivity.context = BookmarksActivity.context = SearchActivity.context = null;
		ImageViewActivity.context = WebActivity.context = HtmlActivity.context = null;
		StyleParag.AllStyles.clear();
		// AsyncTask background work runs inline instead of on a pool thread.
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		// Sets the 1000 ms media length that the timing checks rely on.
		Start.host();
	}

	MainActivity launch() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(Config.getPackageName());
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	<T extends Activity> T next(Class<T> type) {
		return started(type).get();
	}

	/** The activity the app asked for last, resolved from the manifest and started. */
	<T extends Activity> ActivityController<T> started(Class<T> type) {
		Intent intent = nextIntent();
		// Fails when the intent would start an activity other than the one expected.
		assertEquals(type.getName(), RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		return Robolectric.buildActivity(type, intent).setup();
	}

	Intent nextIntent() {
		// Drains the main looper first, so activities started from posted work are recorded.
		idle();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static ListView list(Activity a, int id) {
		return (ListView) a.findViewById(id);
	}

	/** The row of the list whose model has that text. */
	static View row(ListView list, String text) {
		// Only the getCount rows the adapter shows are searched, the first match wins, and its
		// view is built fresh.
		for (int i = 0; i < list.getCount(); i++)
			if (((Model) list.getItemAtPosition(i)).Text.equals(text))
				return list.getAdapter().getView(i, null, list);
		// No shown row has that text.
		throw new AssertionError("no row " + text);
	}

	static void click(Activity a, String text) {
		row(list(a, R.id.listView1), text).performClick();
	}

	static CharSequence title(Activity a) {
		return ((TextView) a.findViewById(R.id.TitleTitleBar)).getText();
	}
}
