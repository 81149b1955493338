/*
 * Loads a JSON array of rows from an app asset and turns each requested row into a Model tree.
 * getModel fills one Model and recurses through addModels for ListRow and ListCell, handing each
 * child the Model being built as its parent. Page entries become Parag objects. Missing keys read
 * as empty strings, false, eventType.none or empty lists.
 */
package com.SDTCOStyle.Layers;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class Parser {
	JSONArray rows;

	public Parser(Context context, String path) {
		try {
			rows = new JSONArray(readAsset(context, path));
		} catch (Exception e) {
			rows = new JSONArray();
		}
	}

	public int getCountRows() {
		return rows.length();
	}

	public Model getRow(int i, Model parent) throws JSONException {
		return getModel(rows.getJSONObject(i), parent);
	}

	private Model getModel(JSONObject o, Model parent) throws JSONException {
		// An eType string that names no enum constant makes valueOf throw
		// IllegalArgumentException, which this method does not catch.
		Model m = new Model(o.optString("Text"), o.optBoolean("Hidde"), o.optString("BackGroundImage"),
				Model.eventType.valueOf(o.optString("eType", "none")), parent);
		m.e.URL = o.optString("URL");
		m.e.MediaType = o.optString("MediaType");
		m.e.ConfirmTitle = o.optString("ConfirmTitle");
		m.e.ConfirmText = o.optString("ConfirmText");
		addModels(o.optJSONArray("ListRow"), m.e.ListRow, m);
		addModels(o.optJSONArray("ListCell"), m.e.ListCell, m);
		JSONArray page = o.optJSONArray("Page");
		for (int i = 0; page != null && i < page.length(); i++) {
			JSONObject p = page.getJSONObject(i);
			Parag parag = new Parag();
			parag.Text = p.optString("Text");
			parag.Image = p.optString("Image");
			parag.StylePath = p.optString("StylePath");
			parag.CanShare = p.optBoolean("CanShare");
			m.e.Page.add(parag);
		}
		return m;
	}

	private void addModels(JSONArray a, List<Model> list, Model parent) throws JSONException {
		for (int i = 0; a != null && i < a.length(); i++)
			list.add(getModel(a.getJSONObject(i), parent));
	}

	public static String readAsset(Context context, String path) throws IOException {
		try (InputStream in = context.getAssets().open(path)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// Copies until read returns -1 at end of stream, then decodes once as UTF-8, so a
			// multibyte character split across two buffers still decodes whole.
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			return out.toString("UTF-8");
		}
	}
}
