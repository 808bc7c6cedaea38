/*
 * Drives the cast tab under Robolectric from the home screen: binding the cast service, searching
 * for receivers, connecting and letting go, casting a picked video and clearing the cast records.
 * Each test starts from a fresh home screen, with the shared CastState statics and the
 * CastScreenManager singleton reset, because statics outlive a single test. Time moves only by
 * idling the main looper, so delayed results appear only after idle() advances the clock far
 * enough. Without the system property cast.receivers the search finds exactly one receiver.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.stark.cast.screen.CastScreenManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.ast.utils.CastState;
import flc.ast.activity.ProRecordActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.VideoProActivity;
import flc.ast.fragment.ProFragment;
import free.bfq.shengl.R;

/** The cast tab against the stand-in receiver: bind, browse, connect, cast and the records. */
@RunWith(RobolectricTestRunner.class)
public class CastTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private HomeActivity home;
    private ProFragment pro;
    private TextView device;

    @Before
    public void setUp() {
        // These statics keep their values from the previous test, so they are cleared before the
        // home screen is built.
        CastState.initSuccess = false;
        CastState.connected = false;
        CastState.deviceName = "";
        VideoProActivity.videoPath = "";
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Cleared after the home screen exists and before the cast tab opens, so each test's tab
        // finds the manager not yet initialized.
        CastScreenManager.getInstance().initialized = false;
        home.findViewById(R.id.tvHomePro).performClick();
        // Runs the tab switch at once, so the ProFragment can be picked out of the fragment list
        // below.
        home.getSupportFragmentManager().executePendingTransactions();
        for (Object f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProFragment) pro = (ProFragment) f;
        }
        device = home.findViewById(R.id.tvProConnName);
    }

    /**
     * Advances the paused main looper's clock by millis and runs every task due by then; idle(0)
     * runs only what is already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private String text(int id) {
        return home.getString(id);
    }

    /** Opens the search dialog, waits for the browse to end and returns the receivers' list. */
    private RecyclerView search() {
        home.findViewById(R.id.ivProSearch).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // One second is enough for the browse to end: just after it, the first test finds isSearch
        // false and the button reading search again.
        idle(1000);
        return dialog.findViewById(R.id.rvDialogSearchList);
    }

    @Test
    public void findsConnectsCastsAndKeepsTheRecord() throws Exception {
        File video = TestMedia.video(tmp.getRoot(), "cast.mp4", "160x120", 2, true);
        TestMedia.store(video);
        // Lets the queued bind finish; until it does, the device line reads init_ing, as the
        // refusal test shows.
        idle(0);
        assertTrue(CastState.initSuccess);
        assertEquals(text(R.string.init_suc), device.getText().toString());

        RecyclerView list = search();
        assertFalse(pro.isSearch);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(text(R.string.search_again), pro.dialogAgain.getText().toString());
        String name = pro.deviceAdapter.getItem(0).getName();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(0);
        assertTrue(CastState.connected);
        assertEquals(name, device.getText().toString());

        home.findViewById(R.id.ivProVideo).performClick();
        // Before starting the video list, the tab sets SelVideoActivity.kind to 7.
        assertEquals(7, SelVideoActivity.kind);
        SelVideoActivity sel = Robolectric.buildActivity(SelVideoActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView videos = sel.findViewById(R.id.rvSelVideoList);
        // The list fills after the screen is built, so the test waits for the first row.
        TestMedia.waitFor(() -> videos.findViewHolderForAdapterPosition(0) != null);
        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlVideoItemPlay).performClick();
        VideoProActivity play = Robolectric.buildActivity(VideoProActivity.class,
                shadowOf(sel).getNextStartedActivity()).setup().get();
        idle(0);
        assertEquals(video.getPath(), shadowOf((VideoView) play.findViewById(R.id.videoView)).getVideoPath());
        // The same file must play locally and also be the last one handed to lelinkSdk.
        assertEquals(video.getPath(), CastScreenManager.getInstance().lelinkSdk.getLastPlayed().getLocalPath());

        home.findViewById(R.id.ivProRecord).performClick();
        ProRecordActivity records = Robolectric.buildActivity(ProRecordActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView recordList = records.findViewById(R.id.rvProRecordList);
        assertEquals(1, recordList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, recordList.getVisibility());
        // Clearing asks first; only the confirm button empties the records, after which the list
        // hides and the no-data text shows.
        records.findViewById(R.id.ivProRecordClear).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.ivDialogDeleteRight).performClick();
        idle(500);
        assertEquals(View.GONE, recordList.getVisibility());
        assertEquals(View.VISIBLE, records.findViewById(R.id.tvProRecordNoData).getVisibility());

        // Tapping the connected receiver again lets it go, and the device line falls back to
        // init_suc.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(0);
        assertFalse(CastState.connected);
        assertEquals(text(R.string.init_suc), device.getText().toString());
    }

    @Test
    public void connectingASecondReceiverLetsTheFirstGo() throws Exception {
        // Two receivers named A and B; the property is cleared in finally so later tests get the
        // single default receiver again.
        System.setProperty("cast.receivers", "A,B");
        try {
            idle(0);
            RecyclerView list = search();
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            idle(0);
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            idle(0);
            // Once B connects, A's row goes back to lj1 and B's row shows qxlj1, so one receiver
            // is marked at a time.
            assertEquals(R.drawable.lj1, icon(list, 0));
            assertEquals(R.drawable.qxlj1, icon(list, 1));
            assertEquals("B", device.getText().toString());
            assertEquals("B", CastState.deviceName);
            assertTrue(CastState.connected);
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            idle(0);
            assertEquals(text(R.string.init_suc), device.getText().toString());
        } finally {
            System.clearProperty("cast.receivers");
        }
    }

    /**
     * The drawable id on a row's ivSearchItemSel, as read by PlayTabTest.image.
     */
    private static int icon(RecyclerView list, int position) {
        return PlayTabTest.image(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivSearchItemSel));
    }

    @Test
    public void refusesUntilBoundWhileSearchingAndWithoutAReceiver() {
        // Both taps come before the bind has run, so neither opens a dialog or shows a toast, and
        // the device line still reads init_ing.
        home.findViewById(R.id.ivProSearch).performClick();
        home.findViewById(R.id.ivProVideo).performClick();
        assertEquals(text(R.string.init_ing), device.getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());
        idle(0);

        // Bound but not connected: picking a video is refused with a toast and no screen starts.
        home.findViewById(R.id.ivProVideo).performClick();
        idle(0);
        assertEquals(text(R.string.no_conn_device), TestMedia.toast());
        assertNull(shadowOf(home).getNextStartedActivity());

        home.findViewById(R.id.ivProSearch).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Asking to search again while the browse is still running is refused with a wait toast.
        dialog.findViewById(R.id.tvDialogSearchAgain).performClick();
        idle(0);
        assertEquals(text(R.string.search_please_wait), TestMedia.toast());
        // Cancelling closes the dialog and leaves the list empty; a later search still finds the
        // one receiver.
        dialog.findViewById(R.id.ivDialogSearchCancel).performClick();
        idle(1000);
        assertFalse(dialog.isShowing());
        assertEquals(0, pro.deviceAdapter.getItemCount());
        assertEquals(1, search().getAdapter().getItemCount());

        // With no records, clearing opens no dialog, so the latest dialog is still the search
        // dialog.
        ProRecordActivity records = Robolectric.buildActivity(ProRecordActivity.class).setup().get();
        records.findViewById(R.id.ivProRecordClear).performClick();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }
}
