/*
 * Callbacks that color dialogs fire with each new color, plain or background.
 */
package torroria.bookcovermaker.AppInterface;

public interface OnComponentChangeListener {
      void onColorChanged(int color);
    void onBackColorChanged(int backColor);
}
