/*
 * A Button subclass with only the two-argument constructor that layout inflation uses.
 */
package com.SDTCOStyle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class button extends Button {
	public button(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
