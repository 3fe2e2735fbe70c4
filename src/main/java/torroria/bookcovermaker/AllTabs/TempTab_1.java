/*
 * Reuses Tab_1's grid and tap handling but fills it through MyAdapter instead of CatAdapter.
 */
package torroria.bookcovermaker.AllTabs;

import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import torroria.bookcovermaker.Adapters.MyAdapter;
import torroria.bookcovermaker.Utility.Constants;

/**
 * One tab of the template picker: the row "key_1" of Constants.TEMPS, picked as in Tab_1.
 */
public class TempTab_1 extends Tab_1 {

    @Override
    RecyclerView.Adapter adapter(int index) {
        // The row index selects a TEMPS row; row 0 holds the no-template entry first.
        return new MyAdapter(Constants.TEMPS[index], getContext());
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
