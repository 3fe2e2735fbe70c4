/*
 * Stand-in for the sticker library, which no registry serves: written from the app's own calls, it
 * holds pictures and texts over the view's background, draws them and lets a finger tap and move them.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;

/**
 * A picture or a text on the layout, centred at (x, y) and drawn in its box from (0, 0).
 */
public abstract class Sticker {

    /**
     * A centre only; the library's stickers keep a scaling, rotating matrix.
     */
    float x, y;

    abstract float getWidth();

    abstract float getHeight();

    abstract void draw(Canvas canvas);

    boolean contains(float px, float py) {
        return Math.abs(px - x) <= getWidth() / 2 && Math.abs(py - y) <= getHeight() / 2;
    }
}
