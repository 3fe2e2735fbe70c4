/*
 * Pages through saved images in a ViewPager with one plain ImageView per file. Each file's full
 * bitmap is decoded when its page is created, and the view is removed when the pager discards it.
 */
package torroria.bookcovermaker.Adapters;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.io.File;

/**
 * Shows each file in the "TORRORIA BCM SAVED" folder on external storage as one full page.
 */
public class MyPagerAdapter extends PagerAdapter {

    Context mContext;
    /**
     * The folder is listed only once, when the adapter is built, so files saved later appear only
     * in a new adapter. A missing folder makes listFiles give null, which getCount turns into 0
     * pages.
     */
    File[] savedFiles = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "TORRORIA BCM SAVED").listFiles();

    public MyPagerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        try {
            return savedFiles.length;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setImageBitmap(BitmapFactory.decodeFile(savedFiles[position].getAbsolutePath()));
        container.addView(imageView, 0);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public File getImage(int i) {
        return savedFiles[i];
    }
}
