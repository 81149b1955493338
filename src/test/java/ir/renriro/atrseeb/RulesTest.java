/*
 * Checks the rules behind the screens directly against the loaded rows: index paths to and from
 * models, bookmark storage, which hidden rows count as extensions, how search counts matches, and
 * what Parser yields for missing keys or a missing file.
 */
package ir.renriro.atrseeb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.SDTCOStyle.Layers.Model;
import com.SDTCOStyle.Layers.Model.eventType;
import com.SDTCOStyle.Layers.Parag;
import com.SDTCOStyle.Layers.Parser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class RulesTest extends AppTestBase {

	static List<Model> rows() {
		return MainActivity.listModel;
	}

	/**
	 * GetPath joins indexes from the top row down with underscores, whether a step goes through
	 * ListRow or ListCell. Row 4, then ListRow 1, then ListRow 0 gives 4_1_0, and cell 2 of row 6
	 * gives 6_2. GetModel walks the same path back, and the paths 4_9 and 3_0 lead to no model, so
	 * it returns null.
	 */
	@Test
	public void pathsLeadBackToTheirRows() {
		launch();
		Model inner = rows().get(4).e.ListRow.get(1).e.ListRow.get(0);
		assertEquals("4_1_0", Config.GetPath(inner));
		assertSame(inner, Config.GetModel(rows(), "4_1_0".split("_"), 0));
		Model cell = rows().get(6).e.ListCell.get(2);
		assertEquals("6_2", Config.GetPath(cell));
		assertSame(cell, Config.GetModel(rows(), "6_2".split("_"), 0));
		assertNull(Config.GetModel(rows(), "4_9".split("_"), 0));
		assertNull(Config.GetModel(rows(), "3_0".split("_"), 0));
	}

	/**
	 * Saving the same row twice keeps one entry, and stored paths come back in saving order, e.g.
	 * 3 then 4_0. Entries can be deleted by model or by path string. Opening the bookmarks screen
	 * with a stored path that reaches no row, 99, lists only the valid path and rewrites storage
	 * to it.
	 */
	@Test
	public void bookmarksAreKeptOnceDeletedOneByOneAndDroppedWhenTheRowIsGone() {
		MainActivity main = launch();
		Model about = rows().get(3), poem = rows().get(4).e.ListRow.get(0);
		assertFalse(Config.CheckExistBookmark(main, about));
		Config.setBookmark(main, about);
		Config.setBookmark(main, about);
		Config.setBookmark(main, poem);
		assertArrayEquals(new String[] { "3", "4_0" }, Config.getBookmarks(main));
		Config.deleteBookmark(main, about);
		assertFalse(Config.CheckExistBookmark(main, about));
		assertTrue(Config.CheckExistBookmark(main, poem));
		Config.deleteBookmark(main, "4_0");
		assertNull(Config.getBookmarks(main));
		// Writes the raw comma-separated form under id in the bookmarks preferences to plant a
		// path that no row answers to.
		main.getSharedPreferences("bookmarks", 0).edit().putString("id", "3,99").commit();
		ListView list = list(Robolectric.buildActivity(BookmarksActivity.class).setup().get(), R.id.Bookmarks_mainListView);
		assertEquals(1, list.getCount());
		assertArrayEquals(new String[] { "3" }, Config.getBookmarks(main));
	}

	/**
	 * Of row 4's ListRow children, getUnHides keeps 3. getExtensionsModel finds a hidden row of
	 * the given kind among the leading rows; the openWeb one holds the ad token as its URL, and
	 * none exists for showForm. After a plain visible row is inserted at index 0 it finds nothing,
	 * so only hidden rows before the first visible one count.
	 */
	@Test
	public void extensionRowsAreTheHiddenHeadOnly() {
		launch();
		assertEquals(3, Config.getUnHides(rows().get(4).e.ListRow).size());
		assertEquals("adad-token-1234", Config.getExtensionsModel(eventType.openWeb).e.URL);
		assertNull(Config.getExtensionsModel(eventType.showForm));
		rows().add(0, new Model("", false, "", eventType.none, null));
		assertNull(Config.getExtensionsModel(eventType.MediaOffline));
	}

	/**
	 * Runs one search on a cleared result list and returns how many rows matched.
	 */
	int found(SearchActivity search, String text) {
		search.Res.clear();
		search.searchParse(text, rows());
		return search.Res.size();
	}

	/**
	 * Each matching row counts once even when several of its strings match. A term in both an
	 * outer list row and its nested row counts 2, a phrase with a space can match, and a URL
	 * fragment can match. Some strings in the data are not searched, so those counts are 0.
	 */
	@Test
	public void searchMatchesEachRowOnceAndLooksInsideListsAndCells() {
		launch();
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		assertEquals(1, found(search, "بهار"));
		assertEquals(1, found(search, "شعر و"));
		assertEquals(2, found(search, "فهرست"));
		assertEquals(0, found(search, "بازگشت"));
		assertEquals(1, found(search, "سپاسگزاریم"));
		assertEquals(1, found(search, "example.com/atr"));
		assertEquals(0, found(search, "example.com/radio"));
	}

	/**
	 * Missing keys read as empty text, false, eventType.none and empty lists, and each cell's
	 * Parent is the row holding it. getRow indexes the raw array, hidden rows included. A
	 * paragraph giving only an image and CanShare keeps its other strings empty, and a missing
	 * asset yields a parser with 0 rows.
	 */
	@Test
	public void parserReadsMissingKeysAsEmptyAndSetsParents() throws Exception {
		Parser parser = new Parser(RuntimeEnvironment.getApplication(), Config.DataJSON);
		Model decorations = parser.getRow(2, null);
		Model slimi = decorations.e.ListCell.get(0);
		assertSame(decorations, slimi.Parent);
		assertEquals("", slimi.Text);
		assertFalse(slimi.Hidde);
		assertEquals(eventType.none, slimi.eType);
		assertEquals("", slimi.e.URL + slimi.e.MediaType + slimi.e.ConfirmTitle + slimi.e.ConfirmText);
		assertTrue(slimi.e.ListRow.isEmpty() && slimi.e.Page.isEmpty());
		Parag image = parser.getRow(5, null).e.ListCell.get(0).e.Page.get(0);
		assertEquals("", image.Text + image.StylePath);
		assertTrue(image.CanShare);
		assertEquals(0, new Parser(RuntimeEnvironment.getApplication(), "datas/none.json").getCountRows());
	}
}
