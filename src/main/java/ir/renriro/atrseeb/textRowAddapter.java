/*
 * Adapter that renders Parag rows: styled text from Config, an optional share button, and an asset
 * image decoded off the main thread. Each position's view is built once, cached in VS and returned
 * on every later call, so convertView is never reused. OpenImageTask decodes the image, then shows
 * it and adds a click that opens ImageViewActivity through its static fields.
 */
package ir.renriro.atrseeb;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.SDTCOStyle.Layers.Parag;
import com.SDTCOStyle.Layers.StyleParag;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class textRowAddapter extends ArrayAdapter<Parag> {
	private LayoutInflater inflater;
	private Context context;
	/**
	 * A copy taken at construction, so later add or remove calls on the adapter do not reach
	 * getView.
	 */
	private List<Parag> values = new ArrayList<Parag>();
	/**
	 * Rows are keyed by position and never rebuilt, so Config changes made after a row first
	 * appears do not show in this adapter.
	 */
	private Hashtable<Integer, View> VS = new Hashtable<Integer, View>();
	
	public textRowAddapter(Context context, List<Parag> objects) {
		super(context, R.layout.row_text, objects);
		this.context = context;
		values.addAll(objects);		
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {		
		final Parag v = values.get(position);	
		View view;
		if (VS.containsKey(position) == false) {// build the row once and cache it
			view = inflater.inflate(R.layout.row_text, parent, false);
			
			final TextView text = (TextView) view.findViewById(R.id.Row_txt);
			final ImageView image = (ImageView) view.findViewById(R.id.Row_img);
			final Button shareBTN = (Button) view.findViewById(R.id.ParagrafShare_BTN);
			shareBTN.setVisibility(View.GONE);
			text.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + Config.Font(context)));
			// Final size is the font's default size plus the user's offset.
			text.setTextSize(Config.getFontSizeDefault(context, Config.Font(context)) + Config.getFontSize(context));
			text.setTextColor(Config.getFontColor(context));
			// Multiplier 1 with an additive value, so the line size is extra spacing added to each
			// line.
			text.setLineSpacing(Config.getLineSize(context), 1);
			// The paragraph style is applied after the defaults so it can override them.
			if (v.StylePath.length() > 0) {				
					StyleParag.setStyleTextView(context, view, v.StylePath);
			}
			
			
			if (!v.Text.equals("")) {
				if (v.CanShare == true) {
					shareBTN.setVisibility(View.VISIBLE);
					shareBTN.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View button) {
							Config.Share(context, v.Text);							
						}
					});					
				} else {
					shareBTN.setVisibility(View.GONE);
				}
				text.setText(v.Text);
				text.setVisibility(View.VISIBLE);
			} else {
				text.setVisibility(View.GONE);
				shareBTN.setVisibility(View.GONE);
			}

			// An empty path hides the image; otherwise it stays as inflated until the task
			// finishes.
			if (v.Image == null || v.Image.length() == 0) {
				image.setVisibility(View.GONE);
			}else{
				// Because rows are never recycled, the task's result always lands on the row it
				// was started for.
				new OpenImageTask(v, image).execute();
			}
			
			VS.put(position, view);
		} else {
			view = VS.get(position);// get from cache
		}
		
		return view;
	}
	
	private Bitmap getBitmapFromAsset(String strName) throws IOException {
		AssetManager assetManager = context.getAssets();
		InputStream istr = assetManager.open(strName);
		BitmapFactory.Options op = new BitmapFactory.Options();
		// ARGB_8888 keeps full colour at 4 bytes per pixel.
		op.inPreferredConfig = Bitmap.Config.ARGB_8888;
		Bitmap bitmap = BitmapFactory.decodeStream(istr, null, op);
		istr.close();
		return bitmap;
	}

	private class OpenImageTask extends AsyncTask<String, Void, Object> {
		ImageView imageView;
		Parag parag;
		Bitmap bm = null;

		public OpenImageTask(Parag parag, ImageView imageView) {
			this.imageView = imageView;
			this.parag=parag;
		}

		@Override
		protected Object doInBackground(String... args) {
			try {
				bm = getBitmapFromAsset(parag.Image);				
			} catch (IOException e) {
				bm = null;
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Object result) {			
			if (bm != null) {
				imageView.setVisibility(View.VISIBLE);
				imageView.setImageBitmap(bm);
				// Paragraphs with an event style get no image click handler.
				if(!StyleParag.isEvent(parag.StylePath)){
					imageView.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if(!StyleParag.AllStyles.contains(parag.StylePath)){
							// Passes data through static fields set before the intent. FileName is
							// written only when sharing is allowed, otherwise it keeps its
							// previous value.
							ImageViewActivity.Image=bm;
							if (parag.CanShare) {
								ImageViewActivity.FileName=parag.Image;
							}
							ImageViewActivity.AlowShare=parag.CanShare;
							Intent intent = new Intent(
									Config.GetActivityName("ImageViewActivity"));
							context.startActivity(intent);
							}
						}
					});
				}
			} else {
				imageView.setVisibility(View.GONE);
			}
			
		}
	}
}
