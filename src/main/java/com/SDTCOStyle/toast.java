/*
 * Builds a toast from a custom layout and sets the text on the given TextView; show and cancel act
 * on that same toast.
 */
package com.SDTCOStyle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class toast {
	Toast t;

	/**
	 * The toast is already shown when the constructor returns.
	 */
	public toast(Context context, String text, int layout, int gravity, int duration, int textViewId) {
		View view = LayoutInflater.from(context).inflate(layout, null);
		((TextView) view.findViewById(textViewId)).setText(text);
		t = new Toast(context);
		t.setView(view);
		t.setGravity(gravity, 0, 0);
		t.setDuration(duration);
		t.show();
	}

	public void show() {
		t.show();
	}

	public void cancel() {
		t.cancel();
	}
}
