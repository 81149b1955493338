/*
 * Turns each bookmark string into a path by splitting on '_' and looks that path up in
 * MainActivity.listModel through Config.GetModel. Each row shows the matching model's text.
 * Tapping the text opens PageActivity for that model, and the delete button removes the bookmark
 * and calls Refresh on the owning BookmarksActivity. The context must be a BookmarksActivity
 * because of that cast. A row whose path no longer matches a model is deleted and the list is
 * rebuilt.
 */
package ir.renriro.atrseeb;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.SDTCOStyle.Layers.Model;

import java.util.ArrayList;
import java.util.List;

public class BookmarksAdapter extends ArrayAdapter<String> {

    private Context context;
    private List<Model_Bookmark> values = new ArrayList<Model_Bookmark>();
    private LayoutInflater inflater;

    /**
     * Pairs the split path segments with the row view built for them, which is then reused.
     */
    private class Model_Bookmark {
        public String[] Path;
        public View V = null;

        public Model_Bookmark(View v,String[] P) {
            Path = P;
            V = v;
        }

        /**
         * Rebuilds the stored key by putting '_' back between the segments, e.g. ["3","0","7"]
         * gives "3_0_7".
         */
        public String join() {
            StringBuffer sb = new StringBuffer();
            for(int i=0;i<Path.length;i++) {
                if (i!=0)
                    sb.append('_');

                sb.append(Path[i]);
            }
            return sb.toString();
        }
    }

    public BookmarksAdapter(Context context, String[] objects) {
        // The raw strings go to the base class so getCount matches the size of values.
        super(context, R.layout.row_bookmarks, objects);

        this.context = context;

        for (String item:objects) {
            String[] arr = item.split("_");

            values.add(new Model_Bookmark(null, arr));
        }

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Model_Bookmark v = values.get(position);

        Model m = Config.GetModel(MainActivity.listModel, v.Path, 0);
        if (m==null)
        {
            // bookmark points to a missing item: drop it and reload the list
            Config.deleteBookmark(context, v.join());
            ((BookmarksActivity)context).Refresh();
            // A blank view fills this slot only until Refresh replaces the adapter.
            return new View(context);
        }

        // convertView from the ListView is ignored; each item inflates its row once and reuses its
        // own cached view after that.
        if (v.V==null) {
            convertView = inflater.inflate(R.layout.row_bookmarks, null);
            TextView text = (TextView)convertView.findViewById(R.id.RowBookmarks_id);
            ImageButton delBtn = (ImageButton)convertView.findViewById(R.id.RowBookmarks_deleteBtn);

            text.setText(m.Text);
            final Model lModel=m;
            text.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The target model is passed through the static PageActivity.M, not the
                    // intent, and the intent action comes from Config.GetActivityName.
                    PageActivity.M = lModel;

                    Intent intent = new Intent(Config.GetActivityName("PageActivity"));
                    context.startActivity(intent);
                }
            });

            delBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View vi) {
                    // This deletes by model, while the missing-item case above deletes by the
                    // joined path string.
                    Config.deleteBookmark(context,lModel);
                    ((BookmarksActivity)context).Refresh();
                }
            });

            v.V = convertView;
        }
        else {
            convertView = v.V;
        }

        return convertView;
    }

}
