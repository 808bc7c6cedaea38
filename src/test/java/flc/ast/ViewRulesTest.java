/*
 * Robolectric tests that fix the drag limits of the MyCutView crop frame and the listener and
 * touch rules of MySeekBarView. Each crop test builds a fresh 500×400 view with 10-pixel margins
 * through cutView and sends one-step gestures through drag. It then reads the public edge fields,
 * so the expected numbers depend on those fields and on the margins.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ast.utils.MyCutView;
import app.ast.utils.MySeekBarView;

/** The rules of the crop frame and the seek bar that the cut and player screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class ViewRulesTest {

    private static MyCutView cutView() {
        MyCutView view = new MyCutView(RuntimeEnvironment.getApplication(), null);
        // The margins are set before measure, and every expected value below assumes them: 480 =
        // 500 − 10 − 10 and 380 = 400 − 10 − 10.
        view.marginLeft = view.marginTop = view.marginRight = view.marginBottom = 10;
        view.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        return view;
    }

    /**
     * The down, move and up events share one timestamp, so the view sees a single jump from (x, y)
     * to (toX, toY). Calling onTouchEvent directly skips dispatchTouchEvent and any
     * OnTouchListener.
     */
    private static void drag(View view, float x, float y, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void cutFrameEdgesStopAtTheMarginsAndAtTwoHandlesApart() {
        MyCutView view = cutView();
        assertArrayEquals(new float[]{0, 0, 480, 380}, view.getCutArr(), 0);
        // The left edge, grabbed at x = 10 and dragged to −50, must stay at the margin, 10.
        drag(view, 10, 200, -50, 200);
        assertEquals(10, view.rectLeft, 0);
        // Dragged right to 480, the left edge must stop two handle sizes short of the right edge
        // at 490.
        drag(view, 10, 200, 480, 200);
        assertEquals(490 - 2 * view.handleSize, view.rectLeft, 0);
        // The bottom edge at y = 390, dragged up to 0, must stop two handle sizes below the top
        // edge.
        drag(view, 250, 390, 250, 0);
        assertEquals(view.rectTop + 2 * view.handleSize, view.rectBottom, 0);
    }

    @Test
    public void movingTheFramePastAMarginUndoesThatAxisOnly() {
        MyCutView view = cutView();
        drag(view, 10, 200, 110, 200);
        drag(view, 250, 10, 250, 60);
        // After the two edge drags the frame spans 110..490 by 60..390. Moving it by +300 across
        // would put its right edge at 790, past 490, so only the x move is dropped, and the top
        // goes to 60 − 20 = 40.
        drag(view, 300, 225, 300 + 300, 225 - 20);
        assertEquals(110, view.rectLeft, 0);
        assertEquals(40, view.rectTop, 0);
    }

    @Test
    public void seekBarForwardsToTheLatestListenerAndIgnoresTouchWhenDisabled() {
        MySeekBarView bar = new MySeekBarView(RuntimeEnvironment.getApplication(), null);
        bar.setMax(10);
        List<Integer> heard = new ArrayList<>();
        bar.setOnSeekBarChangeListener(new MySeekBarView.ProgressListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                heard.add(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // A progress set from code must reach the listener exactly once, with the value 4.
        bar.setProgress(4);
        assertEquals(List.of(4), heard);
        // With touch off, a down event must not be consumed, so onTouchEvent must return false.
        bar.setTouch(false);
        long t = SystemClock.uptimeMillis();
        assertFalse(bar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0)));
    }
}
