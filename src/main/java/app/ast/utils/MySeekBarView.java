/*
 * SeekBar that prints a time string, supplied by a callback, at the thumb's position, and that can
 * ignore touch. Each side gets padding of half an 80 dp width, so the text has room at both ends
 * of the track. Progress callbacks go through a SeekBarForwarder installed in the constructor,
 * which passes them on to whatever ProgressListener is stored.
 */
package app.ast.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import androidx.appcompat.R;

public class MySeekBarView extends AppCompatSeekBar {

    public int thumbWidth;
    public Paint textPaint;
    public Rect textBounds;
    public SongTimeCallBack songTimeCallBack;
    public ProgressListener progressListener;
    public boolean touchEnabled = true;

    public MySeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.seekBarStyle);
        textBounds = new Rect();
        thumbWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.parseColor("#010101"));
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        setPadding(thumbWidth / 2, 0, thumbWidth / 2, 0);
        // The public setOnSeekBarChangeListener below is an overload taking a ProgressListener.
        // Calling the inherited setter with a plain listener would replace this forwarder.
        super.setOnSeekBarChangeListener(new SeekBarForwarder(this));
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String currentTime = "";
        if (songTimeCallBack != null) {
            currentTime = songTimeCallBack.getSongTime();
        }
        textPaint.getTextBounds(currentTime, 0, currentTime.length(), textBounds);
        float rate = getProgress() * 1.0f / getMax();
        // textX runs from (thumbWidth - textWidth)/2 at rate 0 to that plus getWidth() -
        // thumbWidth at rate 1. Example: width 1000, thumbWidth 240, text 60 and rate 0.5 give 90
        // - 120 + 500 = 470, so the text is centred at 500.
        float offset = (thumbWidth - textBounds.width()) / 2 - thumbWidth * rate;
        float textX = offset + getWidth() * rate;
        // The baseline sits half the text height below the middle, which roughly centres the text
        // vertically.
        float textY = getHeight() / 2f + textBounds.height() / 2f;
        if (rate > 0) {
            canvas.drawText(currentTime, textX, textY, textPaint);
            textBounds.offsetTo((int) textX, (int) textY);
        } else {
            canvas.drawText(currentTime, (thumbWidth - textBounds.width()) / 2, textY, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchEnabled) {
            return super.onTouchEvent(event);
        }
        // Returning false leaves the event unconsumed, so while disabled the bar does not move and
        // reports no user changes.
        return false;
    }

    public void setOnSeekBarChangeListener(ProgressListener listener) {
        progressListener = listener;
    }

    public void setSongTimeCallBack(SongTimeCallBack callBack) {
        songTimeCallBack = callBack;
    }

    public void setTouch(boolean b) {
        touchEnabled = b;
    }

    public interface ProgressListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    public interface SongTimeCallBack {
        String getSongTime();
    }
}
