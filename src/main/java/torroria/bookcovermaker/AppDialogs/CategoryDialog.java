/*
 * Builds a pop-up dialog with no title and a transparent background that shows a four-column grid
 * of category items and closes when any item is tapped. The outer class only keeps a Context. The
 * nested dialog sets up its grid in the constructor, and catFunc must be called afterwards to give
 * the grid its adapter and tap handling. A listener can be stored through
 * setOnBackgroundAddedListener, and the dialog also receives color callbacks whose bodies are
 * empty.
 */
package torroria.bookcovermaker.AppDialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import torroria.bookcovermaker.Adapters.MyAdapter;
import torroria.bookcovermaker.Adapters.RecyclerItemClickListener;
import torroria.bookcovermaker.AppInterface.OnComponentAddedListener;
import torroria.bookcovermaker.AppInterface.OnComponentChangeListener;
import torroria.bookcovermaker.Editor;
import torroria.bookcovermaker.R;

public class CategoryDialog {

    Context context;

    public CategoryDialog(Context context) {
        this.context = context;
    }

    /**
     * Static nested, so it can be built with only a Context and no CategoryDialog instance.
     */
    public static class AddFrameDialog extends Dialog implements OnComponentChangeListener {

        OnComponentAddedListener onLogoAddedListener;
        private RecyclerView mRecyclerView;

        public AddFrameDialog(@NonNull Context context) {
            super(context);

            // Must run before setContentView, because Android refuses window feature requests once
            // content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.back_pop);
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mRecyclerView = findViewById(R.id.recycleView);
            // Four items per grid row.
            mRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        }

        /**
         * Only the first row of catList feeds the adapter: with {{a,b},{c}} the grid shows a and
         * b. An empty outer array throws on catList[0].
         */
        public void catFunc(int[][] catList) {

            mRecyclerView.setAdapter(new MyAdapter(catList[0], getContext()));
            // Touch listeners add up on the RecyclerView, so each call to catFunc stacks another
            // handler on the same grid.
            mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), mRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // A tap on any position only closes the dialog, and the position is not passed
                    // on.
                    dismiss();
                }

                @Override
                public void onLongItemClick(View view, int position) {

                }
            }));
        }

        /**
         * Takes an Editor, so Editor must implement OnComponentAddedListener for this assignment
         * to compile.
         */
        public void setOnBackgroundAddedListener(Editor onLogoAdd) {
            this.onLogoAddedListener = onLogoAdd;
        }

        /**
         * Color callbacks from OnComponentChangeListener; both bodies are empty here.
         */
        @Override
        public void onColorChanged(int color) {

        }

        @Override
        public void onBackColorChanged(int backColor) {

        }
    }
}
