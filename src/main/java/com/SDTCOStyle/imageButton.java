/*
 * An ImageButton that plays an animation on each click before passing the click on.
 */
package com.SDTCOStyle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;

public class imageButton extends ImageButton {
	public imageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Replaces any earlier click listener; click may be null to only animate.
	 */
	public void setAnimationClick(final Animation animation, final OnClickListener click) {
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startAnimation(animation);
				if (click != null)
					click.onClick(v);
			}
		});
	}
}
