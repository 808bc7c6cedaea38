/*
 * Draws a crop rectangle with thirds grid lines and thick corner marks, and lets touch drag one or
 * two edges or shift the whole box. The first measure pass sets the box to the area inside the
 * four margins, and that area stays its outer limit. Touch handling keeps the edges inside that
 * area and keeps each side at least two handle sizes long. setBili resets the box and insets it by
 * fixed pixel amounts, and getCutArr reports the current box relative to the margin origin. All
 * geometry lives in public fields that onDraw reads on every invalidate.
 */
package app.ast.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MyCutView extends View {
    /**
     * Field initializers run after View's constructor, so getContext() inside dpToPx is already
     * available here.
     */
    public float marginLeft = dpToPx(30);
    public float marginRight = dpToPx(30);
    public float marginTop = dpToPx(30);
    public float marginBottom = dpToPx(80);

    public int viewWidth;
    public int viewHeight;
    /**
     * A tenth of the measured width, used three ways: the distance within which a touch grabs an
     * edge, the length of each corner mark, and, doubled, the smallest allowed side. Example:
     * width 1080 gives 108, so no side shrinks below 216 px.
     */
    public int handleSize;
    public int handleStrokeWidth = dpToPx(3);
    public int lineWidth = dpToPx(1);
    /**
     * Crop box edges in view pixel coordinates.
     */
    public float rectLeft;
    public float rectTop;
    public float rectRight;
    public float rectBottom;
    public Paint paint;
    public float touchStartX, touchStartY;
    /**
     * Gesture state set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL; dragMove is set
     * only when no edge flag is.
     */
    public boolean dragLeft, dragTop, dragRight, dragBottom, dragMove;

    public MyCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Adds 0.5 before truncating, so it rounds to nearest: 30 dp at density 2.75 is 82.5, which
     * becomes 83.
     */
    public final int dpToPx(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Uses the measured size, so it gives meaningful values only after a measure pass; a measured
     * width of 0 leaves handleSize at 0.
     */
    public final void initCutRect() {
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        handleSize = viewWidth / 10;
        rectLeft = marginLeft;
        rectRight = viewWidth - marginRight;
        rectTop = marginTop;
        rectBottom = viewHeight - marginBottom;
    }

    /**
     * Subtracts the left and top margins, giving [left, top, right, bottom] relative to the
     * allowed area; a box that fills the area yields about [0, 0, getRectWidth(),
     * getRectHeight()].
     */
    public float[] getCutArr() {
        return new float[]{rectLeft - marginLeft, rectTop - marginTop, rectRight - marginLeft, rectBottom - marginTop};
    }

    public int getRectHeight() {
        return (int) (viewHeight - marginTop - marginBottom);
    }

    public int getRectWidth() {
        return (int) (viewWidth - marginLeft - marginRight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setStrokeWidth(lineWidth);
        canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, paint);
        // 获取切割区域的位置信息
        float left = rectLeft;
        float top = rectTop;
        float right = rectRight;
        float bottom = rectBottom;
        // 绘制三等分网格线
        paint.setStrokeWidth(1);
        // 绘制两条垂直线
        float dashInterval = (right - left) / 3;
        float lineX1 = left + dashInterval;
        float lineX2 = left + 2 * dashInterval;
        canvas.drawLine(lineX1, top, lineX1, bottom, paint);
        canvas.drawLine(lineX2, top, lineX2, bottom, paint);
        // 绘制两条水平线
        dashInterval = (bottom - top) / 3;
        float lineY1 = top + dashInterval;
        float lineY2 = top + 2 * dashInterval;
        canvas.drawLine(left, lineY1, right, lineY1, paint);
        canvas.drawLine(left, lineY2, right, lineY2, paint);
        // 绘制四个角的加粗边角
        paint.setStrokeWidth(handleStrokeWidth);
        // Each horizontal corner stroke starts half a stroke width past the corner, using integer
        // division, so it covers the square end of the vertical stroke.
        canvas.drawLine(left - handleStrokeWidth / 2, top, left + handleSize, top, paint);
        canvas.drawLine(left, top, left, top + handleSize, paint);
        canvas.drawLine(right + handleStrokeWidth / 2, top, right - handleSize, top, paint);
        canvas.drawLine(right, top, right, top + handleSize, paint);
        canvas.drawLine(left, bottom, left, bottom - handleSize, paint);
        canvas.drawLine(left - handleStrokeWidth / 2, bottom, left + handleSize, bottom, paint);
        canvas.drawLine(right + handleStrokeWidth / 2, bottom, right - handleSize, bottom, paint);
        canvas.drawLine(right, bottom, right, bottom - handleSize, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This runs until a non-zero width is stored, so later measure passes leave alone a box
        // the user has already adjusted.
        if (viewWidth == 0) {
            initCutRect();
        }
    }

    // 按下位置靠近某条边时拖动该边，否则整体移动裁剪框
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getX();
                touchStartY = event.getY();
                // The horizontal and vertical tests are independent, so a press near a corner
                // grabs one side edge and one of top or bottom together. Left is tested before
                // right, so the left edge wins when the box is narrower than the grab distance.
                // Example: with handleSize 108, rectLeft 83 and touch x 150, the distance is 67 <
                // 108, so dragLeft is set.
                if (Math.abs(rectLeft - touchStartX) < handleSize) {
                    dragLeft = true;
                } else if (Math.abs(rectRight - touchStartX) < handleSize) {
                    dragRight = true;
                }
                if (Math.abs(rectTop - touchStartY) < handleSize) {
                    dragTop = true;
                } else if (Math.abs(rectBottom - touchStartY) < handleSize) {
                    dragBottom = true;
                }
                if (!dragLeft && !dragTop && !dragRight && !dragBottom) {
                    dragMove = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float touchCurrentX = event.getX();
                float touchCurrentY = event.getY();
                // These are deltas since the previous event, because touchStart is advanced at the
                // end of each move.
                float dx = touchCurrentX - touchStartX;
                float dy = touchCurrentY - touchStartY;
                if (dragMove) {
                    rectLeft += dx;
                    rectRight += dx;
                    rectTop += dy;
                    rectBottom += dy;
                    // A step that would push the box past a limit is undone for that axis rather
                    // than clamped. A fast drag toward an edge can therefore stop short of it
                    // while the other axis still moves.
                    if (rectLeft < marginLeft || rectRight > viewWidth - marginRight) {
                        rectLeft -= dx;
                        rectRight -= dx;
                    }
                    if (rectTop < marginTop || rectBottom > viewHeight - marginBottom) {
                        rectTop -= dy;
                        rectBottom -= dy;
                    }
                } else {
                    if (dragLeft) {
                        rectLeft += dx;
                        // The margin clamp runs before the minimum-size clamp, so when both apply
                        // the minimum size wins.
                        if (rectLeft < marginLeft) {
                            rectLeft = marginLeft;
                        }
                        if (rectLeft > rectRight - handleSize * 2) {
                            rectLeft = rectRight - handleSize * 2;
                        }
                    } else if (dragRight) {
                        rectRight += dx;
                        if (rectRight > viewWidth - marginRight) {
                            rectRight = viewWidth - marginRight;
                        }
                        if (rectRight < rectLeft + handleSize * 2) {
                            rectRight = rectLeft + handleSize * 2;
                        }
                    }
                    if (dragTop) {
                        rectTop += dy;
                        if (rectTop < marginTop) {
                            rectTop = marginTop;
                        }
                        if (rectTop > rectBottom - handleSize * 2) {
                            rectTop = rectBottom - handleSize * 2;
                        }
                    } else if (dragBottom) {
                        rectBottom += dy;
                        if (rectBottom > viewHeight - marginBottom) {
                            rectBottom = viewHeight - marginBottom;
                        }
                        if (rectBottom < rectTop + handleSize * 2) {
                            rectBottom = rectTop + handleSize * 2;
                        }
                    }
                }
                invalidate();
                touchStartX = touchCurrentX;
                touchStartY = touchCurrentY;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragLeft = false;
                dragTop = false;
                dragRight = false;
                dragBottom = false;
                dragMove = false;
                break;
        }
        // Returning true for every action, including ACTION_DOWN, keeps the following move and up
        // events coming to this view.
        return true;
    }

    // 重置裁剪框后按预设类型向内收缩
    public void setBili(int bili) {
        // Values other than 1 to 5 keep the full margin area. The insets are raw pixels, not dp,
        // and are not checked against the minimum size. Example for 3: width 1080 with 83 px side
        // margins gives 83..997, then 333..747, which is 414 px wide.
        initCutRect();
        switch (bili) {
            case 5:
                rectLeft += 200;
                rectRight -= 200;
                rectTop += 150;
                rectBottom -= 150;
                break;
            case 4:
                rectLeft += 200;
                rectRight -= 200;
                rectTop += 100;
                rectBottom -= 100;
                break;
            case 3:
                rectLeft += 250;
                rectRight -= 250;
                rectTop += 50;
                rectBottom -= 50;
                break;
            case 2:
                rectLeft += 200;
                rectRight -= 200;
                rectTop += 50;
                rectBottom -= 50;
                break;
            case 1:
                rectLeft += 50;
                rectRight -= 50;
                rectTop += 200;
                rectBottom -= 200;
                break;
        }
        invalidate();
    }
}
