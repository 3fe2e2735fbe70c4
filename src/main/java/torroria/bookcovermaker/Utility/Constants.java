/*
 * Holds the fixed data the pickers and the editor read: each int[][] has one row per tab, in the
 * order of its title array.
 */
package torroria.bookcovermaker.Utility;

import torroria.bookcovermaker.R;

/**
 * Tab titles and the drawables of each tab, row by row, for the pickers; the shapes; font assets.
 */
public class Constants {

    public static final String[] TABS = {"Round", "Bright"};
    /**
     * LOGOCAT[i] is the grid of tab TABS[i]; a tab's "key_1" argument is that i.
     */
    public static final int[][] LOGOCAT = {{R.drawable.logo_1, R.drawable.logo_2},
            {R.drawable.logo_3, R.drawable.logo_4}};

    public static final String[] ITEM_TABS = {"Gems", "Marks"};
    public static final int[][] ITEMSCAT = {{R.drawable.item_1, R.drawable.item_2},
            {R.drawable.item_3, R.drawable.item_4}};

    // TEMPS[0][0] stands for "no template": Editor clears the background for it.
    public static final String[] TEMP_TABS = {"Plain", "Dark"};
    public static final int[][] TEMPS = {{R.drawable.temp_none, R.drawable.temp_1},
            {R.drawable.temp_2, R.drawable.temp_3}};

    /**
     * A single row, read as SHAPES[0].
     */
    public static final int[][] SHAPES = {{R.drawable.shape_1, R.drawable.shape_2, R.drawable.shape_3}};

    /**
     * Paths inside the app's assets, one list for each kind of font.
     */
    public static final String[] font2dRec = {"fonts/DejaVuSerif.ttf", "fonts/DejaVuSansMono.ttf"};
    public static final String[] fonts3dRes = {"fonts/DejaVuSerif-Bold.ttf", "fonts/DejaVuSansMono-Bold.ttf"};
}
