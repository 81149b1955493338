/*
 * Stand-in for ir.adad.AdView, the banner view of the Adad ad service, which no registry serves
 * and which is not rebuilt here: it can be inflated from a layout and keeps the token that
 * setToken gives it. It shows no ads, so it takes no height.
 */
package ir.adad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private String token;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}
}
