/*
 * Lets the user pick a logo for the Editor from tabs over a ViewPager, with one tab per
 * Constants.TABS entry. Tabs and pager stay in step both ways: a swipe updates the tab through
 * TabLayoutOnPageChangeListener, and a tab tap moves the pager. CatPagerAdapter is given this
 * activity as its OnDataPassListener, and onDataPass stores the chosen category and logo index as
 * the result that Editor uses to index Constants.LOGOCAT.
 */
package torroria.bookcovermaker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import torroria.bookcovermaker.Adapters.CatPagerAdapter;
import torroria.bookcovermaker.AdsLib.AdsHelper;
import torroria.bookcovermaker.AllTabs.Tab_1;
import torroria.bookcovermaker.AppInterface.OnDataPassListener;
import torroria.bookcovermaker.Utility.Constants;

import com.google.android.material.tabs.TabLayout;

public class LogoCatActivity extends AppCompatActivity implements Tab_1.OnFragmentInteractionListener,
        OnDataPassListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat);
        AdsHelper adsHelper = new AdsHelper(LogoCatActivity.this);
        adsHelper.showBanner();


        TabLayout tabLayout = findViewById(R.id.tab_layout);

        // Icon and label share one line in each tab.
        tabLayout.setInlineLabel(true);
        tabLayout.setHorizontalScrollBarEnabled(true);

        for(int i=0;i<Constants.TABS.length;i++){
            tabLayout.addTab(tabLayout.newTab().setText(Constants.TABS[i]));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewpager = findViewById(R.id.pager);

        // One page per tab, since the count passed in is the tab count.
        CatPagerAdapter pagerAdapter = new CatPagerAdapter(getSupportFragmentManager(),tabLayout.getTabCount(),this);
        viewpager.setAdapter(pagerAdapter);
        // A swipe in the pager moves the tab indicator to match.
        viewpager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tapped tab moves the pager to the matching page.
                viewpager.setCurrentItem(tab.getPosition());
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

        Intent returnIntent = new Intent();
        // Sent as decimal strings because Editor reads them with getStringExtra and parses them
        // with Integer.parseInt.
        returnIntent.putExtra("Cat",""+cat);
        returnIntent.putExtra("Value",""+value);
        // Sets the result without finishing; Editor receives it when the user leaves this screen,
        // and a newer pick overwrites an earlier one.
        setResult(RESULT_OK,returnIntent);

    }
}
