/*
 * Supplies a grid with one image view per drawable id of the given array, in array order. The
 * array is used as passed, so its length is the item count and each position shows the id at that
 * index.
 */
package torroria.bookcovermaker.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import torroria.bookcovermaker.R;

/**
 * Grid adapter that shows one image a drawable id.
 */
public class BackPopAdapter extends BaseAdapter {

    Context context;
    int[] resources;

    public BackPopAdapter(Context context, int[] resources) {
        this.context = context;
        this.resources = resources;
    }

    @Override
    public int getCount() {
        return resources.length;
    }

    @Override
    public Object getItem(int position) {
        return resources[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflates grid_item only when no recycled view is passed; the cast below needs that
        // layout's root to be an ImageView.
        if (view == null)
            view = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        ((ImageView) view).setImageResource(resources[position]);
        return view;
    }
}
