/*
 * Builds list rows from models. A non-cell model becomes a text row with a colored background,
 * optional slimi images and a click handler from Config.GetOnclick; a cell model becomes one wide
 * cell or up to four side-by-side cells, each with icon and text. Each row is built once per
 * position and cached in VS, and the convert view is ignored, so rows keep their images and
 * listeners while scrolling but every built row stays in memory.
 */
package ir.renriro.atrseeb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SDTCOStyle.Layers.Model;
import com.SDTCOStyle.imageButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class RowAdapter extends ArrayAdapter<Model> {
	List<Model> values = new ArrayList<Model>();
	Context context;
	LayoutInflater inflater;
	/**
	 * Cache keyed by position and never cleared, so changed data needs a new adapter.
	 */
	Hashtable<Integer, View> VS = new Hashtable<Integer, View>();
	/**
	 * Loaded once and shared by every cell image button.
	 */
	Animation animAlpha;

	public RowAdapter(Context _context, List<Model> objects) {
		super(_context, R.layout.row, objects);
		values = objects;
		context = _context;
		inflater = (LayoutInflater) _context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		animAlpha = AnimationUtils.loadAnimation(context,
				Config.getMenuAnimatonBtn(_context));

	}

	/**
	 * Static, set by MainActivity.slimiLoad; only rows built after they are set show them, since
	 * cached rows are not rebuilt.
	 */
	public static Bitmap slimi2 = null, slimi1 = null;

	@Override
	public View getView(int position, View convert, ViewGroup parent) {

		if (!VS.containsKey(position)) {
			Model v = values.get(position);

			// A hidden model still gets a cached GONE view, so every position returns a view.
			if (v.Hidde) {
				View s = new View(context);
				s.setVisibility(View.GONE);
				VS.put(position, s);
				return s;
			}

			View rowView = null;

			if (v.eType != Model.eventType.cell) {
				rowView = inflater.inflate(R.layout.row, parent, false);

				TextView t = (TextView) rowView.findViewById(R.id.row_txt);
				t.setText(v.Text);

				// mutate gives this row its own drawable state, so setColor does not recolor other
				// rows sharing the resource.
				GradientDrawable sd = (GradientDrawable) context.getResources()
						.getDrawable(R.drawable.row_background_tow).mutate();

				// A color is parsed only for strings longer than 6 characters containing '#', e.g.
				// "#FF0000" (7); "#FFF" or an empty string gives color 0, fully transparent.
				if (v.BackGroundImage.length() > 6
						&& v.BackGroundImage.contains("#"))
					sd.setColor(Color.parseColor(v.BackGroundImage));
				else
					sd.setColor(0);

				OldNew.SetBackground(t, sd);
				if (slimi1 != null) {
					ImageView s1 = (ImageView) rowView.findViewById(R.id.slimi1);
					s1.setImageBitmap(slimi1);

				}

				if (slimi2 != null) {
					ImageView s2 = (ImageView) rowView.findViewById(R.id.slimi2);
					s2.setImageBitmap(slimi2);

				}

				rowView.setOnClickListener(Config.GetOnclick(context, v, false));
			}
			else {
				// A single cell uses its own layout where the whole row takes the click.
				if (v.e.ListCell.size() == 1) {
					rowView = inflater.inflate(R.layout.cell_row_one, parent, false);
					TextView txtCell = (TextView) rowView.findViewById(R.id.cell_txt);
					txtCell.setText(v.e.ListCell.get(0).Text);

					ImageView imgCell = (ImageView) rowView.findViewById(R.id.cell_img);

					// A missing icon leaves the image empty but the row is still built.
					try {
						Bitmap bitmap = Config.getBitmapFromAsset(context,
								"icons/" + v.e.ListCell.get(0).BackGroundImage);
						imgCell.setImageBitmap(bitmap);
					}
					catch (IOException e) {
						e.printStackTrace();
					}

					View.OnClickListener onclick_cell = Config.GetOnclick(context,
							v.e.ListCell.get(0), false);

					rowView.setOnClickListener(onclick_cell);
				} else {
					rowView = inflater.inflate(R.layout.cell_row, parent, false);

					((LinearLayout) rowView).setWeightSum(v.e.ListCell.size());
					for (int i = 0; i < 4; i++) {
						int id = 0;
						switch (i) {
						case 0:
							id = R.id.cell1;
							break;
						case 1:
							id = R.id.cell2;
							break;
						case 2:
							id = R.id.cell3;
							break;
						case 3:
							id = R.id.cell4;
							break;
						default:
							break;
						}

						LinearLayout cell = (LinearLayout) rowView
								.findViewById(id);
						if (i >= v.e.ListCell.size()) {
							cell.setVisibility(View.GONE);
							continue;
						}
						TextView txtCell = (TextView) cell
								.findViewById(R.id.cell_txt);
						txtCell.setText(v.e.ListCell.get(i).Text);

						imageButton imgCell = (imageButton) cell
								.findViewById(R.id.cell_img);
						try {
							Bitmap bitmap = Config.getBitmapFromAsset(context,
									"icons/" + v.e.ListCell.get(i).BackGroundImage);
							imgCell.setImageBitmap(bitmap);
						}
						catch (IOException e) {
							e.printStackTrace();
						}

						View.OnClickListener onclick_cell = Config.GetOnclick(
								context, v.e.ListCell.get(i), false);

						imgCell.setAnimationClick(animAlpha, onclick_cell);
						txtCell.setOnClickListener(onclick_cell);
					}
				}

				// The same color rule as text rows, applied to the whole cell row.
				GradientDrawable sd = (GradientDrawable) context.getResources()
						.getDrawable(R.drawable.row_background_tow).mutate();

				if (v.BackGroundImage.length() > 6
						&& v.BackGroundImage.contains("#"))

					sd.setColor(Color.parseColor(v.BackGroundImage));
				else
					sd.setColor(0);

				OldNew.SetBackground(rowView, sd);
			}

			VS.put(position, rowView);
			return rowView;
		} else {
			return VS.get(position);
		}
	}
}
