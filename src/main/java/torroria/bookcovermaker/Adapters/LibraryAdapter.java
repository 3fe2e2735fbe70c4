/*
 * Binds an array of image Files to a RecyclerView grid. Each cell inflates library_grid_item, and
 * Glide decodes the file at the same position into that cell's ImageView.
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

import java.io.File;

/**
 * Shows image files from mImages as grid thumbnails.
 */
public class LibraryAdapter extends  RecyclerView.Adapter<LibraryAdapter.MyViewHolder>{

    /**
     * A null array is allowed. getItemCount then reports 0, so onBindViewHolder is never called to
     * index into it.
     */
    File[] mImages;
    Context context;

    public LibraryAdapter(File[] mImages, Context context) {
        this.mImages = mImages;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.library_grid_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        File resource = mImages[position];
        ImageView imageView = holder.imageView;
        // Glide decodes the file at 115 by 170 pixels, the same cell size MyAdapter uses. Saved
        // images are therefore loaded at thumbnail size, not at full resolution.
        Glide.with(context)
                .load(resource)
                .override(115, 170)
                .into(imageView);
    }

    @Override
    public int getItemCount() {
        if (mImages == null) return 0;

        return mImages.length;
    }

    /**
     * Finds the imageView once per inflated cell, so binding a recycled cell reuses the reference.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);

        }

    }
}
