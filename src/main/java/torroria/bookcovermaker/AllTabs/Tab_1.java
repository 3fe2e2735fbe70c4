/*
 * Builds a three-column RecyclerView in code for one row of drawables, with the row chosen by the
 * "key_1" argument. Subclasses override adapter(index) to show another array while keeping the
 * same tap handling.
 */
package torroria.bookcovermaker.AllTabs;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import torroria.bookcovermaker.Adapters.CatAdapter;
import torroria.bookcovermaker.Adapters.RecyclerItemClickListener;
import torroria.bookcovermaker.AppInterface.OnDataPassListener;
import torroria.bookcovermaker.Utility.Constants;

/**
 * One tab of the logo picker: the row "key_1" of Constants.LOGOCAT in a grid. A tap hands the tab
 * and the position to the activity and finishes it, so the pick goes back to Editor.
 */
public class Tab_1 extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment must be created with arguments; a missing "key_1" reads as 0, the first
        // row.
        final int index = getArguments().getInt("key_1");
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter(index));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ((OnDataPassListener) getActivity()).onDataPass(index, position);
                getActivity().finish();
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        return recyclerView;
    }

    /**
     * Default row source: index selects a row of LOGOCAT.
     */
    RecyclerView.Adapter adapter(int index) {
        return new CatAdapter(Constants.LOGOCAT[index], getContext());
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
