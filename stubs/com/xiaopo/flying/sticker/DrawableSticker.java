/*
 * Stand-in for the sticker library, which no registry serves: written from the app's own calls, it
 * holds pictures and texts over the view's background, draws them and lets a finger tap and move them.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A picture, scaled down so that its longer side is at most maxSide.
 */
class DrawableSticker extends Sticker {

    final Drawable drawable;
    final float width, height;

    DrawableSticker(Drawable drawable, float maxSide) {
        this.drawable = drawable;
        int w = drawable.getIntrinsicWidth(), h = drawable.getIntrinsicHeight();
        // Never enlarges; the library scales each added sticker to half its fit in the view.
        float scale = Math.min(1, maxSide / Math.max(w, h));
        width = w * scale;
        height = h * scale;
    }

    @Override
    float getWidth() {
        return width;
    }

    @Override
    float getHeight() {
        return height;
    }

    @Override
    void draw(Canvas canvas) {
        drawable.setBounds(0, 0, Math.round(width), Math.round(height));
        drawable.draw(canvas);
    }
}
