/*
 * Stand-in for com.chiralcode.colorpicker.ColorPickerDialog, an outside colour picker that no
 * registry serves. Written from its one caller (SettingActivity): a dialog that starts at the
 * given colour, lets the user change its red, green and blue parts, and on OK hands the colour
 * chosen to OnColorSelectedListener.
 */
package com.chiralcode.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class ColorPickerDialog extends AlertDialog {

	public interface OnColorSelectedListener {
		void onColorSelected(int color);
	}

	private final SeekBar[] parts = new SeekBar[3];

	public ColorPickerDialog(Context context, int initialColor, final OnColorSelectedListener listener) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		int[] values = { Color.red(initialColor), Color.green(initialColor), Color.blue(initialColor) };
		for (int i = 0; i < parts.length; i++) {
			parts[i] = new SeekBar(context);
			parts[i].setMax(255);
			parts[i].setProgress(values[i]);
			layout.addView(parts[i]);
		}
		setView(layout);
		setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				listener.onColorSelected(Color.rgb(parts[0].getProgress(), parts[1].getProgress(), parts[2].getProgress()));
			}
		});
	}
}
