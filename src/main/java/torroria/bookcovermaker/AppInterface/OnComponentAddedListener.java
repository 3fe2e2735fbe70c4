/*
 * Callbacks through which dialogs hand back chosen text, a font typeface or a shape int.
 */
package torroria.bookcovermaker.AppInterface;

import android.graphics.Typeface;

public interface OnComponentAddedListener {
   void onTextSelected(String text,Boolean edited);
    void onFontSelected(Typeface typeface);
   void onShapesAdded(int rec);
}
