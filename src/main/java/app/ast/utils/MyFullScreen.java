/*
 * A VideoView whose size comes only from the measure specs its layout gives it.
 */
package app.ast.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Video view that fills the space its layout gives it instead of keeping the video's aspect
 * ratio, so an overlay of the same bounds covers the whole picture.
 */
public class MyFullScreen extends VideoView {

    public MyFullScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a suggested size of 0 takes the spec's size for EXACTLY and AT_MOST
        // and returns 0 for UNSPECIFIED. The video's own dimensions are never consulted, so the
        // surface takes the view's full bounds.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
