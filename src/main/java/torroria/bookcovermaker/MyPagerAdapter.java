/*
 * Pages through the saved cover PNGs, one ImageView per file in the save folder, and maps a page
 * position back to its File through getImage.
 */
package torroria.bookcovermaker;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.io.File;

public class MyPagerAdapter extends PagerAdapter {
    /**
     * The folder is listed once, when the adapter is built, so files saved later do not appear in
     * it.
     */
    File[] savedFiles = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
            +File.separator +"PAGECRAFT BCM SAVED").listFiles();
    Context mContext;

    public MyPagerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {

        try {
            // listFiles gives null when the folder is missing or cannot be read; the exception
            // that follows is caught and counted as zero pages.
            return savedFiles.length;
        }
        catch (Exception e)
        {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        ImageView imageView = new ImageView(mContext);
        // Decodes the whole file at full size on the UI thread for each page that is built.
        imageView.setImageBitmap(BitmapFactory.decodeFile(savedFiles[position].getAbsolutePath()));
        container.addView(imageView,0);
        // The ImageView itself is the page key, which is why isViewFromObject compares identity
        // and destroyItem removes it as a View.
        return imageView;

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public File getImage(int position)
    {
        // The position is the same index used for the page in instantiateItem.
        return savedFiles[position];
    }
}
