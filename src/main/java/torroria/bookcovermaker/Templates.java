/*
 * Shows template categories as tabs over a ViewPager of TempTab_1 pages, and hands a chosen
 * category and value back to the launching activity as its result. The tab strip is filled from
 * Constants.TEMP_TABS before the pager adapter is created, because the adapter takes its page
 * count from the tab count.
 */
package torroria.bookcovermaker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import torroria.bookcovermaker.Adapters.TempPagerAdapter;
import torroria.bookcovermaker.AdsLib.AdsHelper;
import torroria.bookcovermaker.AllTabs.TempTab_1;
import torroria.bookcovermaker.AppInterface.OnDataPassListener;
import torroria.bookcovermaker.Utility.Constants;

import com.google.android.material.tabs.TabLayout;

public class Templates extends AppCompatActivity implements TempTab_1.OnFragmentInteractionListener, OnDataPassListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_templates);
        AdsHelper adsHelper = new AdsHelper(this);
        adsHelper.showBanner();

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setInlineLabel(true);
        tabLayout.setHorizontalScrollBarEnabled(true);

        for (int i = 0; i < Constants.TEMP_TABS.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(Constants.TEMP_TABS[i]));
        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = findViewById(R.id.pager);

        viewPager.setAdapter(new TempPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), this));
        // Swiping a page moves the tab selection, and the listener below moves the pager when a
        // tab is tapped. Together they keep the tabs and pages in step.
        viewPager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public void onDataPass(int cat, int value) {
        // Both numbers travel as strings under "Cat" and "Value"; for example, cat 2 and value 7
        // become "2" and "7", so the receiver must parse them. The caller receives this result
        // only once this activity finishes.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("Cat", cat + "");
        returnIntent.putExtra("Value", value + "");
        setResult(RESULT_OK, returnIntent);
    }
}
