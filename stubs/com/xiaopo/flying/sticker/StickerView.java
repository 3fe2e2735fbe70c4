/*
 * Stand-in for the sticker library, which no registry serves: written from the app's own calls, it
 * holds pictures and texts over the view's background, draws them and lets a finger tap and move them.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its stickers over its background. A tap on a sticker reports it clicked, a second tap soon
 * after double tapped, and a drag moves it; while locked, touches do nothing.
 */
public class StickerView extends View {

    final List<Sticker> stickers = new ArrayList<>();
    private OnStickerOperationListener listener;
    private boolean locked;
    private Sticker touched, lastTapped;
    private float downX, downY, lastX, lastY;
    private boolean moved;
    private long lastTapTime;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** Places a new sticker in the middle. */
    void addSticker(Sticker sticker) {
        sticker.x = getWidth() / 2f;
        sticker.y = getHeight() / 2f;
        stickers.add(sticker);
        invalidate();
        // Called unchecked, so a listener must be set first; the library skips a null listener.
        listener.onStickerAdded(sticker);
    }

    /** Shows the sticker again after its text, typeface or colour changed. */
    public void replace(Sticker sticker) {
        // Only redraws; the library's replace swaps the given sticker in for the one being
        // handled.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No border or icons are drawn around the touched sticker, as the library draws.
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.translate(sticker.x - sticker.getWidth() / 2, sticker.y - sticker.getHeight() / 2);
            sticker.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked)
            return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touched = null;
                for (Sticker sticker : stickers)
                    if (sticker.contains(x, y))
                        touched = sticker;
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                return touched != null;
            case MotionEvent.ACTION_MOVE:
                if (touched == null)
                    return false;
                moved |= Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (moved) {
                    touched.x += x - lastX;
                    touched.y += y - lastY;
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (touched == null)
                    return false;
                if (moved) {
                    listener.onStickerDragFinished(touched);
                } else {
                    listener.onStickerClicked(touched);
                    boolean second = touched == lastTapped
                            && event.getEventTime() - lastTapTime < ViewConfiguration.getDoubleTapTimeout();
                    lastTapped = second ? null : touched;
                    lastTapTime = event.getEventTime();
                    if (second)
                        listener.onStickerDoubleTapped(touched);
                }
                touched = null;
                return true;
        }
        return touched != null;
    }

    /**
     * Deleted, zoom-finished and flipped are never called here; the library fires them from its
     * sticker icons.
     */
    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);
    }
}
