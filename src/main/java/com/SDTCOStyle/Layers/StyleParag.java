/*
 * Applies a JSON style file from assets to a paragraph row: text color, text size in sp, gravity
 * and row background, each only when its key is present. A style with an Event key is recorded in
 * Events. If that value resolves through Config.GetModel against MainActivity.listModel, a row
 * click acts like that model. AllStyles keeps each applied style path once.
 */
package com.SDTCOStyle.Layers;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

import ir.renriro.atrseeb.Config;
import ir.renriro.atrseeb.MainActivity;
import ir.renriro.atrseeb.R;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class StyleParag {
	public static List<String> AllStyles = new ArrayList<String>();
	static Hashtable<String, String> Events = new Hashtable<String, String>();

	public static void setStyleTextView(Context context, View row, String StylePath) {
		JSONObject style;
		try {
			style = new JSONObject(Parser.readAsset(context, StylePath));
		} catch (Exception e) {
			// An unreadable or malformed style leaves the row as it is and is not recorded.
			return;
		}
		if (!AllStyles.contains(StylePath))
			AllStyles.add(StylePath);
		TextView text = (TextView) row.findViewById(R.id.Row_txt);
		if (style.has("TextColor"))
			text.setTextColor(Color.parseColor(style.optString("TextColor")));
		if (style.has("TextSize"))
			text.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) style.optDouble("TextSize"));
		if (style.has("Gravity")) {
			String gravity = style.optString("Gravity");
			// Any value other than center or left falls through to right.
			text.setGravity(gravity.equals("center") ? Gravity.CENTER : gravity.equals("left") ? Gravity.LEFT : Gravity.RIGHT);
		}
		if (style.has("BackGroundColor"))
			row.setBackgroundColor(Color.parseColor(style.optString("BackGroundColor")));
		if (style.has("Event")) {
			Events.put(StylePath, style.optString("Event"));
			// Event holds an underscore-separated index path, e.g. 4_1_0, which is split into its
			// parts for the lookup.
			Model m = Config.GetModel(MainActivity.listModel, style.optString("Event").split("_"), 0);
			if (m != null)
				row.setOnClickListener(Config.GetOnclick(context, m, false));
		}
	}

	public static boolean isEvent(String StylePath) {
		return Events.containsKey(StylePath);
	}
}
