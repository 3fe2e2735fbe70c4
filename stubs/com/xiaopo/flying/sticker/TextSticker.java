/*
 * Stand-in for the sticker library, which no registry serves: written from the app's own calls, it
 * holds pictures and texts over the view's background, draws them and lets a finger tap and move them.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * One line of text in its typeface and colour.
 */
public class TextSticker extends Sticker {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;

    TextSticker(String text, float textSize) {
        this.text = text;
        paint.setTextSize(textSize);
        paint.setColor(Color.BLACK);
    }

    public String getText() {
        return text;
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    /**
     * Gives the sticker the new text and has the layout show it.
     */
    public void replaceTextSticker(Sticker sticker, StickerLayout layout, String text) {
        ((TextSticker) sticker).text = text;
        layout.replace(sticker);
    }

    @Override
    float getWidth() {
        // One unwrapped line at a fixed size; the library's text sticker lays out several lines
        // and can resize text.
        return paint.measureText(text);
    }

    @Override
    float getHeight() {
        return paint.descent() - paint.ascent();
    }

    @Override
    void draw(Canvas canvas) {
        canvas.drawText(text, 0, -paint.ascent(), paint);
    }
}
