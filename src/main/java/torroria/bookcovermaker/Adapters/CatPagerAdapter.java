/*
 * Supplies a new Tab_1 fragment for each ViewPager page and passes the page index under "key_1" in
 * its arguments. The page count comes from the constructor.
 */
package torroria.bookcovermaker.Adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import torroria.bookcovermaker.AllTabs.Tab_1;
import torroria.bookcovermaker.Utility.Constants;

public class CatPagerAdapter extends FragmentStatePagerAdapter {

    Bundle bundle;
    Context context;
    int mNoOfTabs;
    Tab_1 tab_1;

    public CatPagerAdapter(FragmentManager fm, int mNoOfTabs, Context context) {
        super(fm);
        this.mNoOfTabs = mNoOfTabs;
        this.context = context;
    }

    /**
     * Writes into the shared tab_1 and bundle fields, so getItem must return tab_1 straight after
     * calling this.
     */
    public void dynamicFragments(int pos) {
        tab_1 = new Tab_1();
        bundle = new Bundle();
        bundle.putInt("key_1", pos);
        tab_1.setArguments(bundle);
    }

    @Override
    public Fragment getItem(int position) {

        // Matches any position from 0 up to and including Constants.LOGOCAT.length. Any other
        // position gets null.
        for (int i = 0; i <= Constants.LOGOCAT.length; i++) {
            if (position == i) {
                dynamicFragments(position);
                return tab_1;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return mNoOfTabs;
    }


}
