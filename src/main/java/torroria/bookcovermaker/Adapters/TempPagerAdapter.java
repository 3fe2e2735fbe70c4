/*
 * Supplies a new TempTab_1 fragment for each ViewPager page and passes the page index under
 * "key_1". The page count is taken from the constructor.
 */
package torroria.bookcovermaker.Adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import torroria.bookcovermaker.AllTabs.TempTab_1;
import torroria.bookcovermaker.Utility.Constants;

public class TempPagerAdapter extends FragmentStatePagerAdapter {

    Bundle bundle;
    Context context;
    int mNoOfTabs;
    TempTab_1 tempTab_1;

    public TempPagerAdapter(FragmentManager fm, int mNoOfTabs, Context context) {
        super(fm);
        this.mNoOfTabs = mNoOfTabs;
        this.context = context;
    }

    /**
     * Writes into the shared tempTab_1 and bundle fields, so getItem must return tempTab_1
     * straight after calling this.
     */
    public void dynamicFragments(int pos) {
        tempTab_1 = new TempTab_1();
        bundle = new Bundle();
        bundle.putInt("key_1", pos);
        tempTab_1.setArguments(bundle);
    }

    @Override
    public Fragment getItem(int position) {

        // Matches positions 0 through Constants.TEMPS.length inclusive. Positions outside that
        // range get null.
        for (int i = 0; i <= Constants.TEMPS.length; i++) {
            if (position == i) {
                dynamicFragments(position);
                return tempTab_1;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return mNoOfTabs;
    }


}
