/*
 * Binds drawable resource ids to a RecyclerView grid. Each cell inflates template_gird_item, and
 * Glide loads the id at the same position into that cell's ImageView at 115 by 170 pixels.
 */
package torroria.bookcovermaker.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import torroria.bookcovermaker.R;

import com.bumptech.glide.Glide;

/**
 * Shows drawable resource ids from mImages as grid thumbnails.
 */
public class MyAdapter extends  RecyclerView.Adapter<MyAdapter.MyViewHolder>{

    /**
     * Must be non-null, because getItemCount reads its length without the null check that
     * LibraryAdapter has.
     */
    int[] mImages;
    Context context;

    public MyAdapter(int[] mImages, Context context) {
        this.mImages = mImages;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.template_gird_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        int resource = mImages[position];
        ImageView imageView = holder.imageView;
        // The override size makes Glide decode each drawable at thumbnail size instead of full
        // resolution. Loading uses the constructor context.
        Glide.with(context)
                .load(resource)
                .override(115, 170)
                .into(imageView);

    }

    @Override
    public int getItemCount() {
        return mImages.length;
    }

    /**
     * Holds the imageView found once per inflated cell, so rebinding a recycled cell skips
     * findViewById.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);

        }

    }
}
