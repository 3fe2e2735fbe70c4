/*
 * Sets up a ViewPager over MyPagerAdapter and jumps to the page given by "IMG_ID"; share passes
 * the file of the visible page to ShowSaved.sendFile.
 */
package torroria.bookcovermaker;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages through the saved covers, starting at the one tapped in Library ("IMG_ID"), and shares
 * the one on screen.
 */
public class ShareActivity extends AppCompatActivity {

    ViewPager viewPager;
    MyPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        viewPager = findViewById(R.id.pager);
        adapter = new MyPagerAdapter(this);
        viewPager.setAdapter(adapter);
        // Without the extra the pager starts at page 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("IMG_ID", 0));
    }

    /**
     * The page on screen at the time of the tap decides which file is sent.
     */
    public void share(View view) {
        ShowSaved.sendFile(this, adapter.getImage(viewPager.getCurrentItem()));
    }
}
