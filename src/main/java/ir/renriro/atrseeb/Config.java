/*
 * Static helpers shared by the app's activities. Settings (line size, font name, size and colour)
 * live in the SharedPreferences file "setting", and bookmarks live in "bookmarks" as one
 * comma-separated string of index paths. GetPath builds each index path from a Model tree and
 * GetModel walks it back. GetOnclick maps a Model's eType to a click listener. That listener
 * either acts in place or stores the Model in a static field of the target activity and starts it
 * through an action name from GetActivityName. Splash must run before startSplash, since both
 * share the static dialog field.
 */
package ir.renriro.atrseeb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.SDTCOStyle.Layers.Model;
import com.SDTCOStyle.Layers.Model.eventType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class Config {

	public static String ShowBanner = "False";

	public static Boolean IsFree()
	{
		return (ShowBanner== PackageName) ? true: false ;
	}

	private static String PackageName = "ir.renriro.atrseeb";
	public static final String getPackageName()
	{
		return Config.PackageName;
	}
	/**
	 * Builds the intent action used to start screens, e.g. "WebActivity" gives
	 * "ir.renriro.atrseeb.WebActivity"; every activity launch in GetOnclick goes through this
	 * name.
	 */
	public static final String GetActivityName(String ClassName)
	{
		return String.format("%s.%s", Config.PackageName,ClassName);
	}
	/**
	 * Writes a system-wide setting, so it needs the WRITE_SETTINGS permission; without it putInt
	 * throws SecurityException.
	 */
	public static void setAutoOrientationEnabled(Context context,boolean enabled)
	{
		Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, enabled ? 1 : 0);
	}

	public static final int getLineSize(Context context)
	{
		SharedPreferences someData = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
		// Returns 0 when no line size has been saved yet.
		return someData.getInt("linesize",0);
	}
	public static void setLineSize(Context context ,int p)
	{
		SharedPreferences someData = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = someData.edit();
		editor.putInt("linesize", p);
		// commit() writes synchronously, so a following get sees the new value; the other setters
		// here follow the same pattern.
		editor.commit();
	}



	public static final int getFontColor(Context context)
	{
		SharedPreferences someData = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
		// Falls back to the R.color.text resource until a colour is saved.
		int defint=context.getResources().getColor(R.color.text);
		return someData.getInt("fontcolor",defint);
	}
	public static final void setFontColor(int p,Context context)
	{
		SharedPreferences someData = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = someData.edit();
		editor.putInt("fontcolor", p);
		editor.commit();
	}

	public final static String Font_Bold="4.ttf";
	public static final String Font(Context context)
	{
		SharedPreferences someData = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
		// "1.ttf" is used when no font has been chosen.
		return someData.getString("fontname","1.ttf");
	}

	public static void setFontName(Context context ,String p)
	{
		SharedPreferences someData = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = someData.edit();
		editor.putString("fontname", p);
		editor.commit();
	}

	/**
	 * Looks up an integer resource named from the font file, e.g. "1.ttf" gives "font1_ttf". If no
	 * such resource exists, getIdentifier returns 0 and getInteger throws
	 * Resources.NotFoundException.
	 */
	public static int getFontSizeDefault(Context c, String FontName)
	{
		String name="font"+FontName.replace(".", "_");
		int Res= getResourceIdByName( c,"integer",name);
		return c.getResources().getInteger(Res);
	}
	public static final int getFontSize(Context context)
	{
		SharedPreferences someData = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
		return someData.getInt("fontsize",0);
	}
	public static void setFontSize(Context context ,int p)
	{
		SharedPreferences someData = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = someData.edit();
		// Stores the size minus 10, so getFontSize returns the offset rather than the size passed
		// in: setFontSize(ctx, 18) stores 8, and an unset value reads back as 0.
		editor.putInt("fontsize", p-10);
		editor.commit();
	}
	/**
	 * Returns null for an empty list, never an empty array, so callers must check for null. For
	 * example, "3_2,0_1" gives {"3_2", "0_1"}, and a single entry without a comma is wrapped in a
	 * one-element array.
	 */
	public static final String[] getBookmarks(Context context)
	{
		SharedPreferences someData = context.getSharedPreferences("bookmarks", Context.MODE_PRIVATE);
		String savedString =someData.getString("id","");
		if(savedString.length()==0)
			return null;
		else if(!savedString.contains(","))
			return new String[]{savedString};
		else
			return savedString .split(",");
	}
	public static final void setBookmark(Context context ,Model m)
	{
		// Duplicate paths are not added, so each bookmark appears at most once in the stored
		// string.
		if(!CheckExistBookmark(context,m))
		{
			SharedPreferences someData = context.getSharedPreferences("bookmarks", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = someData.edit();
			String olds =someData.getString("id","");
			// The comma goes before the new path only when something is already stored, so the
			// string never starts with a comma.
			if(olds.length()>0)
				olds+=","+ GetPath(m);
			else
				olds+=GetPath(m);
			editor.putString("id", olds);
			editor.commit();
		}
	}
	/**
	 * Compares the Model's current index path with each stored path, so the match depends on the
	 * Model still being at the same position in the tree.
	 */
	public static final boolean CheckExistBookmark(Context context ,Model m)
	{
		String olds[] =getBookmarks(context);
		if(olds!=null)
			for(String s:olds)
				if(s.equals(GetPath(m)))
					return true;
		return false;
	}

	public static final void deleteBookmark(Context context ,Model m)
	{
		SharedPreferences someData = context.getSharedPreferences("bookmarks", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = someData.edit();
		String olds[] =getBookmarks(context);
		String news="";
		// Rebuilds the list from every entry except the matching path, adding a comma after each
		// one kept; all copies of the path are dropped.
		for(String s: olds)
		{
			if(!s.equals(GetPath(m)))
			{
				news+=s+",";
			}
		}
		// Removes the trailing comma left by the loop; if nothing remains, an empty string is
		// saved, which getBookmarks reads as null.
		if(news.length()>0)
			news= news.substring(0, news.length()-1);
		editor.putString("id", news);
		editor.commit();
	}
	/**
	 * Same rebuild as the Model overload, but matches a stored path string directly.
	 */
	public static final void deleteBookmark(Context context ,String path)
	{
		SharedPreferences someData = context.getSharedPreferences("bookmarks", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = someData.edit();
		String olds[] =getBookmarks(context);
		String news="";
		for(String s: olds)
		{
			if(!s.equals(path))
			{
				news+=s+",";
			}
		}
		if(news.length()>0)
			news= news.substring(0, news.length()-1);
		editor.putString("id", news);
		editor.commit();
	}
	/**
	 * Finishes every screen whose instance is held in a static context field, plus each entry of
	 * ListActivity's collection of open lists.
	 */
	public static final void Exit()
	{
		if(PageActivity.context!=null)
			((Activity)PageActivity.context).finish();
		if(BookmarksActivity.context!=null)
			((Activity)BookmarksActivity.context).finish();
		if(ImageViewActivity.context!=null)
			((Activity)ImageViewActivity.context).finish();
		if(WebActivity.context!=null)
			((Activity)WebActivity.context).finish();
		if(MainActivity.context!=null)
			((Activity)MainActivity.context).finish();
		if(ListActivity.context.size()>0)
			for(Context c: ListActivity.context)
				if(c!=null)
					((Activity)c).finish();
		if(SearchActivity.context!=null)
			((Activity)SearchActivity.context).finish();
	}
	public final static String DataJSON="datas/data.json";
	public final static String MenuJSON="menu/menu.json";
	public static final void showConfirm(String title, String text, Context context)
	{
		 AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
	        builder1.setMessage("\n"+ text+"\n");
	        builder1.setTitle(title);
	        builder1.setCancelable(true);
	        builder1.setPositiveButton("تایید",
	                new DialogInterface.OnClickListener() {
	                    public void onClick(DialogInterface dialog, int id) {
	                        dialog.cancel();
	                    }
	                });
	        
	        AlertDialog alert11 = builder1.create();
	        alert11.show();
	}
	
	public static final void Share(Context context,String txt)
	{
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(android.content.Intent.EXTRA_TEXT, txt);
		context.startActivity(Intent.createChooser(share,GetText(context, R.string.share_text)));
	}
	/**
	 * Shows the bitmap as a full-screen, non-cancelable dialog background and dismisses it on the
	 * main thread 3000 ms later.
	 */
	public static final void Splash(Context context,Bitmap SPLASH)
	{

		final Dialog dialog = new Dialog(context);
		final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		// requestWindowFeature has to run before the dialog is shown, because window features
		// cannot be requested once content is added.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new BitmapDrawable(context.getResources(),SPLASH));
		dialog.setCancelable(false);
		dialog.show();
		// The full-screen size is applied after show().
		dialog.getWindow().setAttributes(lp);
		new Handler().postDelayed(new Runnable() {
		    @Override
		    public void run() {
		        dialog.dismiss();
		    }
		}, 3000);
	}
	/**
	 * Builds a "_"-joined index path from the root down. The root part is the Model's index in
	 * MainActivity.listModel. Each later part is the Model's index in its parent's ListRow if the
	 * parent is showList, or in ListCell if the parent is cell. For example, child 2 of top-level
	 * Model 3 gives "3_2". A parent of any other type contributes 0.
	 */
	public static String GetPath(Model Row)
	{
		String str="";
		if(Row.Parent!=null)
		{
			  
			int p_id=0;
			if(Row.Parent.eType==eventType.showList)
				p_id=Row.Parent.e.ListRow.indexOf(Row);
			else if(Row.Parent.eType==eventType.cell)
				p_id=Row.Parent.e.ListCell.indexOf(Row);
			str+=GetPath(Row.Parent)+"_"+p_id;
		}
		else
		{
			// indexOf returns -1 if the root Model is not in MainActivity.listModel.
			str+=MainActivity.listModel.indexOf(Row);
		}
		return str;
	}

	
	/**
	 * Reverses GetPath starting at path[index]. It takes that element from Models and, unless it
	 * is the last part, recurses into the element's ListRow if it is showList, otherwise into its
	 * ListCell. For example, {"3","2"} picks listModel[3], then its child 2. A non-numeric or
	 * out-of-range part is caught and gives null.
	 */
	public static Model GetModel(List<Model> Models,String[]path,int index)
	{
		Model model=null;
		try
		{
			int i=Integer.parseInt(path[index]);
			model=Models.get(i);
			
			if(index!=path.length-1)
			{
				int j=index+1;
				model=(Models.get(i).eType==eventType.showList)?
				GetModel(Models.get(i).e.ListRow,path,j):GetModel(Models.get(i).e.ListCell,path,j);
			}
			
		}
		catch (Exception e) {

			Log.w("FFFFFFFFFF", e.getMessage());
			model=null;
		} 
		
		
		return model;
		
	}
	/**
	 * Returns an empty string instead of throwing when the resource id cannot be resolved.
	 */
	public static String GetText(Context context, int id)
	{
		String str="";
		
		try 
		{
			str= context.getResources().getString(id);	
		}
		catch (Exception e) 
		{
			
		}
		
		return str;
		
	}
	/**
	 * Set false by Splash(Context) and true once startSplash's exit animation ends.
	 */
	public static boolean endedSplash=false;
	static String MenuAnimationBtn="0";
	static Dialog dialog =null;
	/**
	 * Builds the click action for a Model by its eType and returns null for a type not handled
	 * here. When ismenu is set, most branches first close the SDTCOActivity menu, so context must
	 * then be an SDTCOActivity.
	 */
	public static OnClickListener GetOnclick( final Context context,final Model v,final boolean ismenu) 
	{
		OnClickListener click=null;

		if(v.eType==eventType.exit)
		{
			click=new OnClickListener() {
				@Override
				public void onClick(View view) {
					if(ismenu)
						((SDTCOActivity)context).menuShow(false);
					// Outside the menu, an exit item inside a list screen closes only that list;
					// anywhere else it closes every tracked screen through Exit.
					if(context.getClass()==ListActivity.class && !ismenu)
					((Activity)context).finish();
					else
						Config.Exit();
					
				}
			};
		}
		else
		if(v.eType==eventType.openUrl)
		{
			click=new OnClickListener() {
				@Override
				public void onClick(View view) {

					if(ismenu)
						((SDTCOActivity)context).menuShow(false);

					try
					{
						String url=v.e.URL;

						// Without "http", a '#' would start the URI fragment, so it is escaped.
						// For example, "tel:*123#" becomes "tel:*123%23" and the '#' stays part of
						// the number.
						if(!v.e.URL.contains("http"))
							url=url.replace("#", "%23");

						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						context.startActivity(browserIntent);

					}
					catch (Exception e)
					{
						Config.showToastDefault(context, "Error Open Application.");
					}
				}
			};
		}
		else
		if(v.eType==eventType.shareApp)
		{
			click=new OnClickListener()
			{
				@Override
				public void onClick(View view)
				{

					if(ismenu)
						((SDTCOActivity)context).menuShow(false);

					try
					{
						shareAPK(context);

					}
					catch (Exception e)
					{
						Config.showToastDefault(context, "Error Open Application.");
					}
				}
			};
		}
		else
			if(v.eType==eventType.openWeb)
			{
				click=new OnClickListener() {
					@Override
					public void onClick(View view) {

						if(ismenu)
							((SDTCOActivity)context).menuShow(false);
						
						// The target screen reads its Model from this static field, so it must be
						// set before startActivity.
						WebActivity.model=v;
						Intent browserIntent = new Intent(Config.GetActivityName("WebActivity"));
						context.startActivity(browserIntent);
					}
				};	
			}
			else
				if(v.eType==eventType.html)
				{
					click=new OnClickListener() {
						@Override
						public void onClick(View view) {

							if(ismenu)
							((SDTCOActivity)context).menuShow(false);
							
							HtmlActivity.model=v;
							Intent browserIntent = new Intent(Config.GetActivityName("HtmlActivity"));
							context.startActivity(browserIntent);
						}
					};	
				}
		else
			if(v.eType==eventType.showConfirm)
			{
				click=new OnClickListener() {
					@Override
					public void onClick(View view) {

						if(ismenu)
							((SDTCOActivity)context).menuShow(false);
						
						Config.showConfirm(v.e.ConfirmTitle, v.e.ConfirmText, context);
					}
				};	
			}
			else
				if(v.eType==eventType.showForm)
				{
					click=new OnClickListener() {
						@Override
						public void onClick(View view) {

							if(ismenu)
							((SDTCOActivity)context).menuShow(false);
							
                                // A page that is only one image, with no text and no style path,
                                // opens in the image viewer; every other form goes to
                                // PageActivity.
                                if(v.e.Page.size()==1 && v.e.Page.get(0).Text.length()==0 && v.e.Page.get(0).Image.length()>0 && v.e.Page.get(0).StylePath.length()==0)
                                {

									Bitmap bit;
										try {
											bit = getBitmapFromAsset(context,v.e.Page.get(0).Image);
										ImageViewActivity.Image=bit;

										// The file name is passed only when sharing is allowed, so
										// the viewer gets no name for images that cannot be
										// shared.
										ImageViewActivity.AlowShare=v.e.Page.get(0).CanShare;
										if(v.e.Page.get(0).CanShare)
											ImageViewActivity.FileName=v.e.Page.get(0).Image;

										Intent intent = new Intent(Config.GetActivityName("ImageViewActivity"));
										context.startActivity(intent);
									} catch (IOException e) {
										e.printStackTrace();
									}
								}
								else
								{

									PageActivity.M=v;
									Intent intent = new Intent(Config.GetActivityName("PageActivity"));
									context.startActivity(intent);
								}



							
						}
					};	
				}
				else
					if(v.eType==eventType.showList)
					{
						click=new OnClickListener() {
							@Override
							public void onClick(View view) {

								if(ismenu)
								((SDTCOActivity)context).menuShow(false);
								
								ListActivity.ML=v;
								
								Intent intent = new Intent(Config.GetActivityName("ListActivity"));
								context.startActivity(intent);
							}
						};	
					}
					else
						if(v.eType==eventType.MediaOnline)
						{
							click=new OnClickListener() {
								@Override
								public void onClick(View view) {

									if(ismenu)
									((SDTCOActivity)context).menuShow(false);
									Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
									intent.setDataAndType(Uri.parse(v.e.URL), v.e.MediaType);
									context.startActivity(intent);
									}
							};	
						}
						else
							if(v.eType==eventType.MediaOffline)
							{
								click=new OnClickListener() {
									@Override
									public void onClick(View view) {

										if(ismenu)
										((SDTCOActivity)context).menuShow(false);
										
										// Audio plays in the current activity and video opens
										// VideoPlayer; any other media type does nothing.
										if(v.e.MediaType.equals("audio/*"))
										{

											((SDTCOActivity)context).Play(v.e.URL);
										}
										else
											if(v.e.MediaType.equals("video/*"))
											{
												VideoPlayer.Path=v.e.URL;
												Intent intent = new Intent(Config.GetActivityName("VideoPlayer"));
												context.startActivity(intent);												
											}
										}
								};	
							}
							else
								if(v.eType==eventType.openSearch)
								{
									click=new OnClickListener() {
										@Override
										public void onClick(View view) {

											if(ismenu)
											((SDTCOActivity)context).menuShow(false);
											
											Intent intent = new Intent(Config.GetActivityName("SearchActivity"));
											context.startActivity(intent);
										}
									};	
								}
								else
									if(v.eType==eventType.openBookmark)
									{
										// Unlike most branches, the bookmark and menu actions do
										// not close the menu first.
										click=new OnClickListener() {
											@Override
											public void onClick(View view) {
												Intent intent = new Intent(Config.GetActivityName("BookmarksActivity"));
												context.startActivity(intent);
											}
										};	
									}
									else
										if(v.eType==eventType.openMenu)
										{
											click=new OnClickListener() {
												@Override
												public void onClick(View view) {
													((SDTCOActivity)context).menuShow();
												}
											};	
										}
										else
											if(v.eType==eventType.openSetting)
											{
												click= openSetting(context);
											}
											else
												if(v.eType==eventType.openPath)
												{
													// Resolves the "_"-separated path in e.URL to a
													// Model when the listener is built, not on click,
													// and reuses that Model's action.
													Model M=Config.GetModel(MainActivity.listModel, v.e.URL.split("_"), 0);
													click=GetOnclick(context, M,ismenu);
												}
			
		return click;
	}
	public static View.OnClickListener openSetting(final Context context)
	{
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Config.GetActivityName("SettingActivity"));
				context.startActivity(intent);

			}
		};
	}
	public static final void Splash(Context context)
	{


		// The dialog is kept in the static field so startSplash can later animate and dismiss it.
		dialog = new Dialog(context);
		final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.empty);
		// The splash image goes on the content view rather than the window, so the slide
		// animations move the image while the window background stays as R.drawable.empty.
		dialog.getWindow().getDecorView().findViewById(android.R.id.content).setBackgroundResource(R.drawable.splash);



		dialog.setCancelable(false);
		ViewGroup contentView = ( ViewGroup ) dialog.getWindow().getDecorView();

		contentView.getChildAt(0).startAnimation(AnimationUtils.loadAnimation( context , android.R.anim.slide_in_left));

		dialog.show();
		dialog.getWindow().setAttributes(lp);

		endedSplash =false;


	}
	/**
	 * Does nothing unless Splash(Context) has created the dialog. After 3000 ms the content slides
	 * out over 800 ms, and only when the animation ends is endedSplash set and the dialog
	 * dismissed.
	 */
	public static final void startSplash(Context context)
	{
		if(dialog!=null)
		{

			final Animation fadeOut        = AnimationUtils.loadAnimation( context , android.R.anim.slide_out_right);
			fadeOut.setDuration(800);

			fadeOut.setAnimationListener( new Animation.AnimationListener()
			{
				public void onAnimationStart(Animation animation) {}
				public void onAnimationRepeat(Animation animation) {}
				public void onAnimationEnd(Animation animation)
				{
					endedSplash =true;
					dialog.dismiss();
				}
			});


					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {

							dialog.getWindow().getDecorView().findViewById(android.R.id.content).startAnimation(fadeOut);
						}
					}, 3000);

		}
	}




	public static void showToastDefault(Context context, String text)
	{
		Toast t=  Toast.makeText(context, text, Toast.LENGTH_SHORT);
		t.getView().setPadding(20, 20, 20, 20);
		t.show();
	}

	public static void openUrl(Context context, String url)
	{
		String s = url;
		// Same '#' escaping as the openUrl click action, applied only to URLs without "http".
		if(!url.contains("http"))
			s=url.replace("#", "%23");
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
		context.startActivity(browserIntent);
	}

	public static Bitmap getBitmapFromAsset(Context context, String strName) throws IOException
	{
		AssetManager assetManager = context.getAssets();
		InputStream istr = assetManager.open(strName);
		// decodeStream returns null if the asset is not a decodable image; the caller receives
		// that null.
		Bitmap bitmap = BitmapFactory.decodeStream(istr);
		istr.close();
		return bitmap;
	}

	/**
	 * Resolves an animation resource such as "animation_menu_btn_0" from the MenuAnimationBtn
	 * suffix; getIdentifier returns 0 if none exists.
	 */
	public static int getMenuAnimatonBtn(Context context)
	{
		return getResourceIdByName(context,"anim" , "animation_menu_btn_"+ MenuAnimationBtn);
	}

	public static int getResourceIdByName(Context context , String type , String name)
	{
		return context.getResources().getIdentifier(name, type, getPackageName());
	}

	/**
	 * Returns a new list of the visible Models in their original order; the input list is left
	 * unchanged.
	 */
	public static List<Model> getUnHides(List<Model> objects)
	{

		List<Model> l =new ArrayList<>();

		for (Model m: objects)
		{
			if(!m.Hidde)
				l.add(m);
		}

		return l;

	}

	/**
	 * Sends the installed APK file from sourceDir as a file Uri through a chooser titled "Send "
	 * plus the package name.
	 */
	public static void shareAPK(Context context){

		ApplicationInfo app = context.getApplicationInfo();
		String filePath = app.sourceDir;

		Intent intent = new Intent(Intent.ACTION_SEND);

		intent.setType("application/android.com.app");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));

		context.startActivity(Intent.createChooser(intent, "Send "+Config.getPackageName()));

	}

	/**
	 * Scans MainActivity.listModel from the start while Models are hidden and returns the first
	 * hidden one of the given type. The scan stops at the first visible Model, and the method
	 * returns null if no match comes before it.
	 */
	public static Model getExtensionsModel(eventType modeltype)
	{
		Model model =null;

		for(Model m:MainActivity.listModel)
		{
			if(!m.Hidde)
				break;
			else if(m.eType == modeltype)
			{
				model = m;
				break;
			}
		}
		return model;
	}

}
