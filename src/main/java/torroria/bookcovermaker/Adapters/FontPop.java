/*
 * Feeds a list of font samples. Each row inflates list_sample and sets the typeface of its text_v
 * TextView from an asset path in Constants. fontType chooses the 2D or the 3D path array, both for
 * the row count and for the typeface.
 */
package torroria.bookcovermaker.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import torroria.bookcovermaker.R;
import torroria.bookcovermaker.Utility.Constants;

public class FontPop extends ArrayAdapter {
    Context mContext;
    // 0 selects the 2D fonts, 1 the 3D fonts
    public int fontType;
    private String[] fonts2d;
    private String[] fonts3d;

    public FontPop(Context mContext, String[] fonts, int fontType) {
        super(mContext, R.layout.list_sample);
        this.mContext = mContext;
        this.fontType = fontType;
        if (fontType == 0) {
            this.fonts2d = fonts;
        } else if (fontType == 1) {
            this.fonts3d = fonts;
        }
    }

    /**
     * The row count comes from the Constants array that matches fontType. Any fontType other than
     * 0 or 1 gives 0 rows.
     */
    @Override
    public int getCount() {
        if (this.fontType == 0) {
            return Constants.font2dRec.length;
        }
        if (this.fontType == 1) {
            return Constants.fonts3dRes.length;
        }
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A row is inflated only when no recycled view is supplied. Both branches set the
        // typeface, because a recycled row still shows the font of the position it last held.
        if (view == null) {
            view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_sample, viewGroup, false);
            TextView textView = view.findViewById(R.id.text_v);
            if (this.fontType == 0) {
                // Typeface.createFromAsset loads the font file from the app's assets on every
                // bind. For example, row 3 with fontType 0 reads the path in
                // Constants.font2dRec[3].
                textView.setTypeface(Typeface.createFromAsset(this.mContext.getAssets(), Constants.font2dRec[i]));
            } else if (this.fontType == 1) {
                textView.setTypeface(Typeface.createFromAsset(this.mContext.getAssets(), Constants.fonts3dRes[i]));
            }
        } else {
            if (this.fontType == 0) {
                ((TextView) view.findViewById(R.id.text_v)).setTypeface(Typeface.createFromAsset(this.mContext.getAssets(), Constants.font2dRec[i]));
            } else if (this.fontType == 1) {
                ((TextView) view.findViewById(R.id.text_v)).setTypeface(Typeface.createFromAsset(this.mContext.getAssets(), Constants.fonts3dRes[i]));
            }
        }
        return view;
    }
}
