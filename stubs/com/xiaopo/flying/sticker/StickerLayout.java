/*
 * Stand-in for the sticker library, which no registry serves: written from the app's own calls, it
 * holds pictures and texts over the view's background, draws them and lets a finger tap and move them.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

/**
 * The cover: adds pictures, at most half its shorter side, and texts as stickers.
 */
public class StickerLayout extends StickerView {

    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addImageSticker(int drawable) {
        addImageSticker(ContextCompat.getDrawable(getContext(), drawable));
    }

    public void addImageSticker(Bitmap bitmap) {
        addImageSticker(new BitmapDrawable(getResources(), bitmap));
    }

    private void addImageSticker(Drawable drawable) {
        addSticker(new DrawableSticker(drawable, Math.min(getWidth(), getHeight()) / 2f));
    }

    public void addTextSticker(String text) {
        addSticker(new TextSticker(text, 32 * getResources().getDisplayMetrics().density));
    }
}
