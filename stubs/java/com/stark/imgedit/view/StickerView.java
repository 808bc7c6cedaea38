// Stand-in for the stark image editing library (not served by any registry): a layer that holds
// sticker bitmaps, draws them (with a help frame each) and lets a finger drag them.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View {

    /** A sticker bitmap and where it is drawn. */
    public static class Sticker {
        public final Bitmap bitmap;
        public final RectF rect;

        Sticker(Bitmap bitmap, RectF rect) {
            this.bitmap = bitmap;
            this.rect = rect;
        }
    }

    /** The added stickers, bottom first. */
    public List<Sticker> k = new ArrayList<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showHelp = true;
    private Sticker dragged;
    private float lastX;
    private float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
    }

    /** Adds a sticker in the middle of the view, at most half the view's width wide. */
    public void a(Bitmap bitmap) {
        float scale = getWidth() > 0 ? Math.min(1f, getWidth() / 2f / bitmap.getWidth()) : 1f;
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = (getWidth() - w) / 2;
        float top = (getHeight() - h) / 2;
        k.add(new Sticker(bitmap, new RectF(left, top, left + w, top + h)));
        invalidate();
    }

    /** Shows or hides the frame around each sticker. */
    public void setShowHelpToolFlag(boolean show) {
        showHelp = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker s : k) {
            canvas.drawBitmap(s.bitmap, null, s.rect, null);
            if (showHelp) canvas.drawRect(s.rect, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                for (int i = k.size() - 1; i >= 0 && dragged == null; i--) {
                    if (k.get(i).rect.contains(x, y)) dragged = k.get(i);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    dragged.rect.offset(x - lastX, y - lastY);
                    invalidate();
                }
                break;
            default:
                dragged = null;
        }
        lastX = x;
        lastY = y;
        return dragged != null || super.onTouchEvent(event);
    }
}
