/*
 * Drives the app through its screens and checks what each one shows: the main list and side menu,
 * hidden rows that start music, set the ad token and decorate rows, nested lists, paragraph pages,
 * the image viewer, bookmarks, search, settings, and the actions that rows trigger. Each test
 * starts from launch() and follows the activities the app starts through next or started. It
 * drains queued main-looper work with idle before reading views. AppTestBase resets the shared
 * static state before each test, so tests do not see one another's rows or players.
 */
package ir.renriro.atrseeb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.SDTCOStyle.Layers.Model;

import ir.adad.AdView;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class AppTest extends AppTestBase {

	/**
	 * Launch shows a dialog, the app title, 15 visible rows and a 7-row menu; rows keep their own
	 * colors, and cell rows show their cells.
	 */
	@Test
	public void launchShowsVisibleRowsAndMenu() {
		MainActivity main = launch();
		// The dialog opened at launch must still be showing.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("عطر سیب", title(main));
		ListView rows = list(main, R.id.listView1);
		// Only rows the adapter shows are counted; hidden rows in the data are not list items.
		assertEquals(15, rows.getCount());
		assertEquals("درباره ما", ((Model) rows.getItemAtPosition(0)).Text);
		View about = row(rows, "درباره ما"), list = row(rows, "فهرست");
		assertEquals("درباره ما", ((TextView) about.findViewById(R.id.row_txt)).getText());
		// Each row's text background is a GradientDrawable colored per row, compared as ARGB ints.
		assertEquals(0xff3366aa, ((GradientDrawable) about.findViewById(R.id.row_txt).getBackground()).getColor().getDefaultColor());
		assertEquals(0xff228844, ((GradientDrawable) list.findViewById(R.id.row_txt).getBackground()).getColor().getDefaultColor());
		// Position 3 is a row of cells; each cell is its own included layout with its own cell_txt
		// and cell_img.
		View cells = rows.getAdapter().getView(3, null, rows);
		assertEquals("خوشامد", ((TextView) cells.findViewById(R.id.cell3).findViewById(R.id.cell_txt)).getText());
		assertEquals(View.VISIBLE, cells.findViewById(R.id.cell4).getVisibility());
		// Position 2 holds a single cell, so its cell_txt and cell_img sit directly in the row
		// view.
		View one = rows.getAdapter().getView(2, null, rows);
		assertEquals("تصویر", ((TextView) one.findViewById(R.id.cell_txt)).getText());
		assertNotNull(((ImageView) one.findViewById(R.id.cell_img)).getDrawable());
		ListView menu = list(main, R.id.Menu_ListView);
		assertEquals(7, menu.getCount());
		assertEquals("خروج", ((Model) menu.getItemAtPosition(6)).Text);
		// A second launch reuses the static listModel; a count still at 15 shows the rows were not
		// added again.
		assertEquals(15, list(launch(), R.id.listView1).getCount());
	}

	/**
	 * Hidden rows drive side features: background music starts and is toggled by the music button,
	 * the ad view gets its token, and a list row gets two decoration images. The music button and
	 * the token carry over into ListActivity.
	 */
	@Test
	public void hiddenRowsPlayMusicSetAdTokenAndDecorateRows() {
		MainActivity main = launch();
		assertTrue(MainActivity.mediaPlayer.isPlaying());
		ImageButton music = (ImageButton) main.findViewById(R.id.music_back_btn);
		assertEquals(View.VISIBLE, music.getVisibility());
		music.performClick();
		assertFalse(MainActivity.mediaPlayer.isPlaying());
		music.performClick();
		assertTrue(MainActivity.mediaPlayer.isPlaying());
		MediaPlayer first = MainActivity.mediaPlayer;
		// Start.host gives each file 1000 ms, so after 1.5 s the first player has reached END,
		// while the static player still reports playing, so playback goes on past the end of the
		// first file.
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(MainActivity.mediaPlayer.isPlaying());
		assertEquals("adad-token-1234", ((AdView) main.findViewById(R.id.adad)).getToken());
		View row = row(list(main, R.id.listView1), "فهرست");
		// Both decoration images are filled; AppTestBase clears RowAdapter's static copies before
		// each test.
		assertNotNull(((ImageView) row.findViewById(R.id.slimi1)).getDrawable());
		assertNotNull(((ImageView) row.findViewById(R.id.slimi2)).getDrawable());
		click(main, "فهرست");
		ListActivity list = next(ListActivity.class);
		assertEquals(View.VISIBLE, list.findViewById(R.id.music_back_btn).getVisibility());
		assertEquals("adad-token-1234", ((AdView) list.findViewById(R.id.adad)).getToken());
	}

	/**
	 * A list row inside a list stacks a second ListActivity. Its exit row finishes only that inner
	 * screen, and after it is destroyed the static ListActivity.context holds just the outer list.
	 */
	@Test
	public void listsOpenNestedAndExitClosesOnlyThatList() {
		MainActivity main = launch();
		click(main, "فهرست");
		ListActivity list = next(ListActivity.class);
		assertEquals("فهرست", title(list));
		assertEquals(3, list(list, R.id.listView1).getCount());
		click(list, "فهرست درونی");
		// started keeps the controller, so the inner activity can be destroyed further down.
		ActivityController<ListActivity> inner = started(ListActivity.class);
		assertEquals("فهرست درونی", title(inner.get()));
		click(inner.get(), "بازگشت");
		assertTrue(inner.get().isFinishing());
		assertFalse(list.isFinishing());
		assertFalse(main.isFinishing());
		inner.destroy();
		// Destroying the inner list must remove it from the static list of open list screens.
		assertEquals(Arrays.asList(list), ListActivity.context);
	}

	/**
	 * Drains queued work so the paragraph list is filled before it is read.
	 */
	ListView page(PageActivity page) {
		idle();
		return list(page, R.id.About_mainListView);
	}

	/**
	 * The first paragraph of a page takes its color and gravity from its style file. It has a
	 * visible image whose click starts nothing, and it can be shared as text through a chooser.
	 * The second paragraph hides its share button, and the third opens another page, where an
	 * image click opens the viewer with sharing hidden.
	 */
	@Test
	public void pagesShowTextImageStyleAndShare() {
		MainActivity main = launch();
		click(main, "درباره ما");
		PageActivity about = next(PageActivity.class);
		assertEquals("درباره ما", title(about));
		ListView paragraphs = page(about);
		View styled = paragraphs.getAdapter().getView(0, null, paragraphs);
		// Drains work queued by getView before the styled text is checked.
		idle();
		TextView text = (TextView) styled.findViewById(R.id.Row_txt);
		assertEquals("عطر سیب، گزیده‌ای از شعر و داستان", text.getText());
		assertEquals(0xffff8800, text.getCurrentTextColor());
		assertEquals(Gravity.CENTER, text.getGravity());
		assertEquals(View.VISIBLE, styled.findViewById(R.id.Row_img).getVisibility());
		// On this paragraph an image click starts no activity, so nextIntent returns null.
		styled.findViewById(R.id.Row_img).performClick();
		assertNull(nextIntent());
		styled.findViewById(R.id.ParagrafShare_BTN).performClick();
		Intent share = nextIntent();
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		// The chooser wraps the sharing intent in EXTRA_INTENT, and that intent carries the
		// paragraph text.
		assertEquals("عطر سیب، گزیده‌ای از شعر و داستان", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(View.GONE, paragraphs.getAdapter().getView(1, null, paragraphs).findViewById(R.id.ParagrafShare_BTN).getVisibility());
		// A click on the paragraph row itself opens another page.
		paragraphs.getAdapter().getView(2, null, paragraphs).performClick();
		PageActivity poem = next(PageActivity.class);
		assertEquals("شعر بهار", title(poem));
		ListView poemParagraphs = page(poem);
		View image = poemParagraphs.getAdapter().getView(0, null, poemParagraphs);
		idle();
		image.findViewById(R.id.Row_img).performClick();
		ImageViewActivity viewer = next(ImageViewActivity.class);
		assertNotNull(((ImageView) viewer.findViewById(R.id.ImageView_image)).getDrawable());
		assertEquals(View.GONE, viewer.findViewById(R.id.ImageView_shareBTN).getVisibility());
	}

	/**
	 * Position 2 of the main list opens straight into the image viewer. Sharing there writes the
	 * image into Download and shares that file's URI.
	 */
	@Test
	public void imageOnlyPageOpensViewerThatSavesAndSharesTheImage() {
		MainActivity main = launch();
		ListView rows = list(main, R.id.listView1);
		rows.getAdapter().getView(2, null, rows).performClick();
		ImageViewActivity viewer = next(ImageViewActivity.class);
		assertEquals(View.VISIBLE, viewer.findViewById(R.id.ImageView_shareBTN).getVisibility());
		viewer.findViewById(R.id.ImageView_shareBTN).performClick();
		// The expected file name starts with the package name and sits in the Download folder of
		// external storage.
		File saved = new File(Environment.getExternalStorageDirectory(), "Download/ir.renriro.atrseeb_img1.png");
		assertTrue(saved.length() > 0);
		Intent share = nextIntent();
		assertEquals(Uri.fromFile(saved).getPath(), ((Uri) ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
	}

	/**
	 * Bookmarking a page hides that page's bookmark button on the next visit. The bookmarks screen
	 * lists the page and opens it on a text click. Deleting it shows the empty label and leaves
	 * getBookmarks null.
	 */
	@Test
	public void bookmarksAreSavedListedOpenedAndDeleted() {
		MainActivity main = launch();
		click(main, "درباره ما");
		PageActivity about = next(PageActivity.class);
		View bookmark = about.findViewById(R.id.TitleBar_bookmarkBtn);
		assertEquals(View.VISIBLE, bookmark.getVisibility());
		bookmark.performClick();
		// The click also starts an animation on the button.
		assertNotNull(bookmark.getAnimation());
		click(main, "درباره ما");
		// A page already bookmarked opens with its bookmark button gone.
		assertEquals(View.GONE, next(PageActivity.class).findViewById(R.id.TitleBar_bookmarkBtn).getVisibility());
		main.findViewById(R.id.TitleBar_bookmarkBtn).performClick();
		BookmarksActivity bookmarks = next(BookmarksActivity.class);
		assertEquals(View.GONE, bookmarks.findViewById(R.id.bookmark_emptyTXT).getVisibility());
		ListView list = list(bookmarks, R.id.Bookmarks_mainListView);
		View row = list.getAdapter().getView(0, null, list);
		TextView text = (TextView) row.findViewById(R.id.RowBookmarks_id);
		assertEquals("درباره ما", text.getText());
		text.performClick();
		assertEquals("درباره ما", title(next(PageActivity.class)));
		row.findViewById(R.id.RowBookmarks_deleteBtn).performClick();
		assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.bookmark_emptyTXT).getVisibility());
		// With no bookmarks left, getBookmarks returns null rather than an empty array.
		assertNull(Config.getBookmarks(main));
	}

	/**
	 * Text of the latest toast, read from the toast_text view of its custom layout.
	 */
	static CharSequence toast() {
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText();
	}

	/**
	 * Search warns by toast on empty input and sets no adapter. Both the keyboard action and the
	 * button run a search, and the button search toasts the result count. Clicking a result runs
	 * its action, here a confirm dialog.
	 */
	@Test
	public void searchListsMatchingRowsWithCountAndRunsThem() {
		MainActivity main = launch();
		main.findViewById(R.id.TitleBar_SearchBtn).performClick();
		SearchActivity search = next(SearchActivity.class);
		assertEquals(View.GONE, search.findViewById(R.id.TitleBar_SearchBtn).getVisibility());
		// An empty field gives a toast and leaves the result list without an adapter.
		search.findViewById(R.id.Search_btn).performClick();
		assertEquals("متنی برای جستجو بنویسید", toast());
		assertNull(list(search, R.id.listView1).getAdapter());
		EditText field = (EditText) search.findViewById(R.id.editText1);
		field.setText("EXAMPLE");
		// The keyboard's search action runs the same search as the button.
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		idle();
		ListView results = list(search, R.id.listView1);
		assertEquals(1, results.getCount());
		assertEquals("پایگاه", ((Model) results.getItemAtPosition(0)).Text);
		field.setText("سلام");
		search.findViewById(R.id.Search_btn).performClick();
		idle();
		results = list(search, R.id.listView1);
		// The toast reports the number of results after the label.
		assertEquals("نتایج جستجو :1", toast());
		row(results, "پیام").performClick();
		assertEquals("درود", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	/**
	 * Settings store font, text size, line spacing and color through Config, and a page paragraph
	 * is then drawn with them.
	 */
	@Test
	public void settingsAreSavedAndDrawPageText() {
		MainActivity main = launch();
		click(main, "تنظیمات");
		SettingActivity setting = next(SettingActivity.class);
		Spinner fonts = (Spinner) setting.findViewById(R.id.SettingSpinner);
		// Here spinner position 3 is stored as the font file 4.ttf.
		fonts.getOnItemSelectedListener().onItemSelected(fonts, null, 3, 3);
		assertEquals("4.ttf", Config.Font(main));
		assertEquals("قلم تغییر کرد", toast());
		SeekBar size = (SeekBar) setting.findViewById(R.id.fontsize_seek);
		size.setProgress(15);
		shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
		// Progress 15 is stored as size 5, so the font bar's progress is converted, while the line
		// bar below stores 7 unchanged.
		assertEquals(5, Config.getFontSize(main));
		SeekBar line = (SeekBar) setting.findViewById(R.id.linesize_seek);
		line.setProgress(7);
		shadowOf(line).getOnSeekBarChangeListener().onStopTrackingTouch(line);
		assertEquals(7, Config.getLineSize(main));
		assertEquals("فاصله سطرها 7", toast());
		setting.findViewById(R.id.fontcolor_btn).performClick();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// Only that some color was stored is checked; setFontColor then fixes a known color for
		// the page check.
		assertTrue(main.getSharedPreferences("setting", 0).contains("fontcolor"));
		Config.setFontColor(0xff112233, main);
		click(main, "فهرست");
		click(next(ListActivity.class), "شعر بهار");
		ListView paragraphs = page(next(PageActivity.class));
		TextView text = (TextView) paragraphs.getAdapter().getView(1, null, paragraphs).findViewById(R.id.Row_txt);
		// Stored size 5 shows as 23 px and line size 7 as 7 px of extra spacing, read at
		// Robolectric's default density.
		assertEquals(23f, text.getTextSize(), 0.01);
		assertEquals(7f, text.getLineSpacingExtra(), 0.01);
		assertEquals(0xff112233, text.getCurrentTextColor());
		assertNotNull(text.getTypeface());
	}

	/**
	 * Advances the looper in 16 ms steps, 640 ms in all, and calls computeScroll each time so the
	 * drawer's slide runs to its end.
	 */
	static void settle(DrawerLayout drawer) {
		for (int i = 0; i < 40; i++) {
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
			drawer.computeScroll();
		}
	}

	/**
	 * The title-bar button and the menu key toggle the right-hand drawer, and the title changes
	 * while it is open. Menu icons come from resources or bitmaps. The menu row toggles the
	 * drawer, and the search row closes it and opens search.
	 */
	@Test
	public void sideMenuOpensClosesAndRunsItsRows() {
		MainActivity main = launch();
		DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
		main.findViewById(R.id.share).performClick();
		settle(drawer);
		assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
		assertEquals("منو", title(main));
		// The menu key closes the open drawer and restores the app title.
		main.onKeyDown(KeyEvent.KEYCODE_MENU, null);
		settle(drawer);
		assertFalse(drawer.isDrawerVisible(Gravity.RIGHT));
		assertEquals("عطر سیب", title(main));
		ListView menu = list(main, R.id.Menu_ListView);
		// getCreatedFromResId ties the exit icon to R.drawable.menu_exit, while the share row's
		// icon is a BitmapDrawable.
		assertEquals(R.drawable.menu_exit, shadowOf(((ImageView) row(menu, "خروج").findViewById(R.id.Rowmenu_imageImg)).getDrawable()).getCreatedFromResId());
		assertTrue(((ImageView) row(menu, "هدیه به دوستان").findViewById(R.id.Rowmenu_imageImg)).getDrawable() instanceof BitmapDrawable);
		row(menu, "منو").performClick();
		settle(drawer);
		assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
		row(menu, "جستجو").performClick();
		settle(drawer);
		assertFalse(drawer.isDrawerVisible(Gravity.RIGHT));
		next(SearchActivity.class);
	}

	/**
	 * Clicks dispatch on eType: an HTML screen, a URL view intent, a confirm dialog, an audio
	 * intent, local and remote web pages, sharing the APK, a row that opens another row's page,
	 * and exit. Exit finishes the open screens and empties listModel.
	 */
	@Test
	public void rowActionsOpenScreensDialogsAndIntents() {
		MainActivity main = launch();
		ListView rows = list(main, R.id.listView1);
		View cells = rows.getAdapter().getView(3, null, rows);
		cells.findViewById(R.id.cell1).findViewById(R.id.cell_img).performClick();
		HtmlActivity html = next(HtmlActivity.class);
		// Cell 1 loads a local HTML file from assets in HtmlActivity.
		assertEquals("file:///android_asset/html/about/index.html", shadowOf((WebView) html.findViewById(R.id.Web_WebView)).getLastLoadedUrl());
		cells.findViewById(R.id.cell2).findViewById(R.id.cell_txt).performClick();
		Intent view = nextIntent();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://example.com/atrseeb", view.getDataString());
		cells.findViewById(R.id.cell3).findViewById(R.id.cell_img).performClick();
		assertEquals("خوش آمدید", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		cells.findViewById(R.id.cell4).findViewById(R.id.cell_img).performClick();
		assertEquals("audio/*", nextIntent().getType());
		click(main, "صفحه محلی");
		WebActivity local = next(WebActivity.class);
		assertEquals("صفحه محلی", title(local));
		WebView web = (WebView) local.findViewById(R.id.Web_WebView);
		assertEquals("file:///android_asset/html/about/index.html", shadowOf(web).getLastLoadedUrl());
		// A download in the web view hands its URL on as a view intent through OldNew's listener.
		shadowOf(web).getDownloadListener().onDownloadStart("http://example.com/book.pdf", "", "", "application/pdf", 1);
		assertEquals("http://example.com/book.pdf", nextIntent().getDataString());
		click(main, "وبگاه");
		assertEquals("http://example.com", shadowOf((WebView) next(WebActivity.class).findViewById(R.id.Web_WebView)).getLastLoadedUrl());
		click(main, "هدیه به دوستان");
		Intent apk = (Intent) nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
		// Sharing the app attaches the installed APK file, taken from sourceDir, as the stream.
		assertEquals(Uri.fromFile(new File(main.getApplicationInfo().sourceDir)), apk.getParcelableExtra(Intent.EXTRA_STREAM));
		click(main, "باز هم درباره ما");
		PageActivity page = next(PageActivity.class);
		assertEquals("درباره ما", title(page));
		// Exit also finishes the page opened before it and clears the static row list.
		click(main, "خروج");
		assertTrue(page.isFinishing());
		assertTrue(main.isFinishing());
		assertEquals(0, MainActivity.listModel.size());
	}

	/**
	 * Online media plays in the title bar, which swaps to player controls that stop it and swap
	 * back, leaving no task scheduled. The video and audio screens play their files. The audio
	 * screen is created with the default zone set to a half-hour offset, yet its timer must read
	 * 00:00 and 00:01, so the timer does not shift with the zone.
	 */
	@Test
	public void mediaPlaysInTitleBarVideoAndAudioPlayers() {
		MainActivity main = launch();
		click(main, "شنیدن");
		assertTrue(SDTCOActivity.mediaPlayer.isPlaying());
		// Starting online media pauses the background music player.
		assertFalse(MainActivity.mediaPlayer.isPlaying());
		assertEquals(View.VISIBLE, main.findViewById(R.id.titlebar_player).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.titlebar_main).getVisibility());
		// Elapsed and total time of the 1000 ms file read 00:00 and 00:01.
		assertEquals("00:00 | 00:01", ((TextView) main.findViewById(R.id.audio_timerText)).getText());
		((ViewGroup) main.findViewById(R.id.titlebar_player)).getChildAt(0).performClick();
		// Clicking the first child of the player bar stops playback and brings back the main title
		// bar.
		assertFalse(SDTCOActivity.mediaPlayer.isPlaying());
		assertEquals(View.VISIBLE, main.findViewById(R.id.titlebar_main).getVisibility());
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		// After stopping, nothing is left queued on the main looper, so no timer update is still
		// pending.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
		click(main, "دیدن");
		ActivityController<VideoPlayer> video = started(VideoPlayer.class);
		View play = video.get().findViewById(R.id.btnplay);
		play.performClick();
		assertTrue(video.get().mediaPlayer.isPlaying());
		play.performClick();
		assertFalse(video.get().mediaPlayer.isPlaying());
		video.destroy();
		// Destroying the video screen releases its player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(video.get().mediaPlayer).getState());
		// AudioPlayer takes its file from a static field, which must be set before the screen
		// starts.
		AudioPlayer.file = "1.mp3";
		// The intent uses the action name Config gives for AudioPlayer and is resolved through the
		// manifest.
		Intent intent = new Intent(Config.GetActivityName("AudioPlayer"));
		main.startActivity(intent);
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tehran"));
		AudioPlayer audio;
		try {
			audio = next(AudioPlayer.class);
		} finally {
			// The zone is restored even if creation fails, so other tests keep the default.
			TimeZone.setDefault(zone);
		}
		assertTrue(audio.mediaPlayer.isPlaying());
		// The first child next to the timer text must then finish the screen.
		assertEquals("00:00  |  00:01", audio.timerText.getText());
		((ViewGroup) audio.timerText.getParent()).getChildAt(0).performClick();
		assertTrue(audio.isFinishing());
	}
}
