/*
 * Reuses Tab_1's grid and tap handling and only swaps the images shown.
 */
package torroria.bookcovermaker.AllTabs;

import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import torroria.bookcovermaker.Adapters.CatAdapter;
import torroria.bookcovermaker.Utility.Constants;

/**
 * One tab of the item picker: the row "key_1" of Constants.ITEMSCAT, picked as in Tab_1.
 */
public class ItemTab_1 extends Tab_1 {

    @Override
    RecyclerView.Adapter adapter(int index) {
        // The tab's row index picks the ITEMSCAT row; an index past its rows throws.
        return new CatAdapter(Constants.ITEMSCAT[index], getContext());
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
