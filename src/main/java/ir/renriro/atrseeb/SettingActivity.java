/*
 * Settings screen that loads the current reading preferences from Config into its controls and
 * writes each change straight back through Config setters. init wires a font-size seek bar, a
 * line-spacing seek bar, a font spinner and a colour button. Each listener saves its value and
 * then shows a custom toast, held in the shared field t. A font is stored as a file name "N.ttf",
 * and its spinner index is N minus one.
 */
package ir.renriro.atrseeb;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Spinner;
import android.widget.Toast;

import com.SDTCOStyle.toast;
import com.chiralcode.colorpicker.ColorPickerDialog;

public class SettingActivity extends Activity {
	SeekBar seekBar,LineSeekBar;
	toast t;
	private Button btnfontcolor;
	String[] fonts_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws when the
		// content is already set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.setting);
		// Full width but only as tall as its content, so the screen shows as a band rather than
		// filling the display.
		getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		init();

	}

	private void init() {
		fonts_name = new String[] { getResources().getString(R.string.font1),
				getResources().getString(R.string.font2),
				getResources().getString(R.string.font3),
				getResources().getString(R.string.font4),
				getResources().getString(R.string.font5),
				getResources().getString(R.string.font6) };
		btnfontcolor = (Button) findViewById(R.id.fontcolor_btn);
		btnfontcolor.setTextColor(Config.getFontColor(this));
		btnfontcolor.setOnClickListener(setfontcolot);
		seekBar = (SeekBar) findViewById(R.id.fontsize_seek);
		LineSeekBar=(SeekBar)findViewById(R.id.linesize_seek);
		LineSeekBar.setProgress(Config.getLineSize(this));
		LineSeekBar.setOnSeekBarChangeListener(changesizeLine);
		// Calling setProgress after attaching the listener saves nothing, because only
		// onStopTrackingTouch stores a value and that fires on user touch.
		seekBar.setOnSeekBarChangeListener(changesize);
		// The bar starts at the stored font size plus 10, so a stored 4 appears as 14.
		seekBar.setProgress(Config.getFontSize(this) + 10);
		String selected_font = Config.Font(this);
		// Only the first character of the stored name is parsed, so "3.ttf" gives 3 and selects
		// spinner index 2. This works for single-digit names only and throws NumberFormatException
		// if that character is not a digit.
		int selected_font_int = Integer.parseInt(selected_font.substring(0, 1));
		Spinner spiner = (Spinner) findViewById(R.id.SettingSpinner);
		ArrayAdapter<String> fontsAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_dropdown_item, fonts_name);
		spiner.setAdapter(fontsAdapter);
		spiner.setSelection((selected_font_int - 1));
		spiner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// With ArrayAdapter the id equals the position, so id 2 maps to "3.ttf". The
				// spinner also reports its initial selection, and comparing with the stored name
				// stops that from re-saving and showing the toast.
				if (!((id + 1) + ".ttf").equals(Config.Font(SettingActivity.this))) {
					Config.setFontName(SettingActivity.this, (id + 1) + ".ttf");
					t = new toast(SettingActivity.this,
							Config.GetText(SettingActivity.this,
									R.string.alert_change_setting),
							R.layout.toast, Gravity.CENTER,
							Toast.LENGTH_LONG, R.id.toast_text);
					t.show();

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
	}

	private OnSeekBarChangeListener changesize = new OnSeekBarChangeListener() {
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// The outer field is named explicitly because the parameter shadows it; here both
			// refer to the same font-size bar.
			Config.setFontSize(SettingActivity.this, SettingActivity.this.seekBar.getProgress());
			// The previous toast is cancelled so repeated adjustments replace the message instead
			// of queueing long toasts.
			if (t != null) {
				t.cancel();
			}
			t = new toast(SettingActivity.this,
					Config.GetText(SettingActivity.this, R.string.font_size)
							+ " " + SettingActivity.this.seekBar.getProgress() + "\n"
							+ Config.GetText(SettingActivity.this, R.string.close_and_open),
					R.layout.toast, Gravity.CENTER, Toast.LENGTH_LONG,
					R.id.toast_text);
			t.show();

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			
		}
	};
	
	private OnSeekBarChangeListener changesizeLine = new OnSeekBarChangeListener() {
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			Config.setLineSize(SettingActivity.this, SettingActivity.this.LineSeekBar.getProgress());
			// Unlike the font-size handler, this one does not cancel a toast that is already
			// showing.
			t = new toast(SettingActivity.this,
					Config.GetText(SettingActivity.this, R.string.line_size)
							+ " " + seekBar.getProgress(),
					R.layout.toast, Gravity.CENTER, Toast.LENGTH_LONG,
					R.id.toast_text);
			t.show();

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			
		}
	};
	
	/**
	 * Opens a colour picker seeded with the stored colour. Picking a colour recolours this
	 * button's text and persists the colour at once.
	 */
	private OnClickListener setfontcolot = new OnClickListener() {
		@Override
		public void onClick(View arg0) {
			ColorPickerDialog colorPicker = new ColorPickerDialog(
					SettingActivity.this, Config.getFontColor(SettingActivity.this),
					new ColorPickerDialog.OnColorSelectedListener() {
						@Override
						public void onColorSelected(int color) {
							btnfontcolor.setTextColor(color);
							Config.setFontColor(color,
									SettingActivity.this);
						}
					});

			colorPicker.setTitle(R.string.font_color);
			colorPicker.show();
		}
	};
}
