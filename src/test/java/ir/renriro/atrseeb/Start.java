/*
 * Launches the app under Robolectric as its launcher would and waits for MainActivity to finish
 * loading. It then prints the title, the main rows and the menu rows, one line per row with that
 * row's cells appended after bars. host sets the media length that the tests also use.
 */
package ir.renriro.atrseeb;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.SDTCOStyle.Layers.Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app under Robolectric, its host here: mvn -B test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/** The host's part: the media files that the app plays last a second. */
	static void host() {
		// Every data source reports a 1000 ms duration, which the tests rely on for timer text and
		// end of playback.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@Test
	public void start() throws Exception {
		host();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(Config.getPackageName());
		MainActivity main = (MainActivity) Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(MainActivity.class), launch).setup().get();
		// Waits at most 1000 rounds of 10 ms, stopping once loaded is set, and drains the looper
		// each round so posted work completes.
		for (int i = 0; i < 1000 && !main.loaded; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println(((TextView) main.findViewById(R.id.TitleTitleBar)).getText());
		print((ListView) main.findViewById(R.id.listView1), "  ");
		System.out.println(Config.GetText(main, R.string.label_menu));
		print((ListView) main.findViewById(R.id.Menu_ListView), "  ");
	}

	private void print(ListView list, String indent) {
		for (int i = 0; i < list.getCount(); i++) {
			Model m = (Model) list.getItemAtPosition(i);
			String text = m.Text;
			// Each cell's text is appended to the row text, with a bar separator only when text
			// already comes before it.
			for (Model cell : m.e.ListCell)
				text += (text.length() > 0 ? " | " : "") + cell.Text;
			System.out.println(indent + text);
		}
	}
}
