/*
 * Supplies the rows of the side menu list, turning each Model into an inflated menu_row view with
 * its Text, an icon and a click handler from Config.GetOnclick. Each position's row is built once
 * and kept in VS, so later getView calls return that same view and never use convertView. Exit,
 * setting, search and bookmark events get fixed drawables. Any other event type loads
 * menu/icons/<BackGroundImage> from assets and caches it in the static draws table, which every
 * adapter instance shares.
 */
package ir.renriro.atrseeb;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.SDTCOStyle.Layers.Model;
import com.SDTCOStyle.Layers.Model.eventType;

import java.io.IOException;
import java.util.Hashtable;
import java.util.List;

public class RowMenuAddapter extends ArrayAdapter<Model> {
	/**
	 * Static, so an asset icon decoded for one menu is reused by later adapters and activities;
	 * keyed by the asset file name.
	 */
	static Hashtable<String, Drawable> draws=new Hashtable<String,Drawable>();
	/**
	 * Built row views keyed by list position.
	 */
	Hashtable<Integer,View> VS=new Hashtable<Integer, View>();
	
	List<Model> values;
	Context context;
	LayoutInflater inflater ;
	public RowMenuAddapter(Context _context, int resource, List<Model> objects) {
		super(_context, resource, objects);
		values = objects;
		context = _context;
		inflater =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are cached by position only, so a Model that changes after its row was built keeps
		// showing the old text and icon.
		if(!VS.containsKey(position)){
		    Model v = values.get(position);
		    View rowView = inflater.inflate(R.layout.menu_row, parent,false);
			TextView title = (TextView) rowView.findViewById(R.id.Rowmenu_titleTxt);
			ImageView img =  (ImageView) rowView.findViewById(R.id.Rowmenu_imageImg);
			img.setImageDrawable(getDrawable(v));
			title.setText(v.Text);
			rowView.setOnClickListener(Config.GetOnclick(context, v,true));
	        VS.put(position, rowView);	        
		}
		 return VS.get(position);
	}
	private Drawable getDrawable(Model v) {
		Drawable draw = null;
		if (v.eType == eventType.exit)
			draw = context.getResources().getDrawable(R.drawable.menu_exit);
		else if (v.eType == eventType.openSetting)
			draw = context.getResources().getDrawable(R.drawable.menu_font);
		else if (v.eType == eventType.openSearch)
			draw = context.getResources().getDrawable(R.drawable.menu_search);
		else if (v.eType == eventType.openBookmark)
			draw = context.getResources().getDrawable(R.drawable.menu_bookmark);
		else
			try {
				if(draws.containsKey(v.BackGroundImage))
					draw = draws.get(v.BackGroundImage);
				else{
					// If the asset cannot be read, the IOException leaves draw null and nothing is
					// cached, so the ImageView gets no image and a later call tries the asset
					// again.
					draw = new BitmapDrawable(context.getResources(),Config.getBitmapFromAsset(context, "menu/icons/"+ v.BackGroundImage));
					draws.put(v.BackGroundImage, draw);
				}
					
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		return draw;
	}
}
