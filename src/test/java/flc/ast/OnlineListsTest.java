/*
 * Runs the online list screens against a local HTTP server. setUp starts ResServer on a free port
 * and publishes its address in the system property stk.res.base, and the expected detail URL is
 * built from the same base. Each test opens HomeMoreActivity from a home entry and waits for the
 * adapter to reach a known count. It then drives paging through SmartRefreshLayout's auto refresh
 * and load more. settle waits for the thread named StkResApi to end, for cases where the count
 * cannot change and so cannot be waited on.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import flc.ast.activity.HomeDetailsActivity;
import flc.ast.activity.HomeMoreActivity;
import free.bfq.shengl.R;
import standin.ResServer;

@RunWith(RobolectricTestRunner.class)
public class OnlineListsTest {

    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and base is built from the port actually
        // bound.
        server = ResServer.start(0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("stk.res.base", base);
    }

    @After
    public void tearDown() {
        // Stops the server and clears the property so no later test reaches a dead address.
        server.stop(0);
        System.clearProperty("stk.res.base");
    }

    /** Taps a home entry and follows the user into the list screen, waiting for its first page. */
    private HomeMoreActivity open(int entry, int listId, int count) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(entry).performClick();
        HomeMoreActivity more = Robolectric.buildActivity(HomeMoreActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The first page arrives in the background, so the list stays empty until the answer is
        // posted.
        waitFor(list(more, listId), count);
        return more;
    }

    private static RecyclerView list(HomeMoreActivity more, int id) {
        return more.findViewById(id);
    }

    private static void waitFor(RecyclerView rv, int count) throws Exception {
        TestMedia.waitFor(() -> rv.getAdapter().getItemCount() == count);
        // Reaching the count only means the adapter has data; the extra 100 ms lets the
        // RecyclerView lay out and bind rows for getChildAt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(RecyclerView rv, int row, int id) {
        // Reads the child view at this index, which matches the adapter position only while the
        // list is not scrolled.
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Waits until the client's requests have ended and their answers have reached the screen. */
    private static void settle() throws Exception {
        // An answer that leaves the list unchanged gives no count to wait for, so this waits for
        // the request thread itself to be gone. waitFor's idling also delivers anything that
        // thread posted.
        TestMedia.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("StkResApi")));
    }

    /** Ends a pull or a push the way a gesture does: the layout animates, then calls its listener. */
    private static void gesture(HomeMoreActivity more, boolean refresh) {
        SmartRefreshLayout layout = more.findViewById(R.id.refreshMore);
        // Both calls return false if the layout refuses to start, which would leave the listener
        // uncalled. Two seconds of looper time cover the animation.
        assertTrue(refresh ? layout.autoRefresh() : layout.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void firstEntryShowsPagedGrid() throws Exception {
        // The first entry's first page holds eight items.
        HomeMoreActivity more = open(R.id.tvHomeMore1, R.id.rvHomeMore1List, 8);
        RecyclerView rv = list(more, R.id.rvHomeMore1List);
        assertEquals(more.getString(R.string.home_subtitle1), ((TextView) more.findViewById(R.id.tvHomeMoreTitle)).getText().toString());
        assertEquals(View.GONE, more.findViewById(R.id.rvHomeMore2List).getVisibility());
        // The first entry shows a two-column grid and hides the other list.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals("Harbour Lights", text(rv, 0, R.id.tvHomeKind1ItemName));
        assertEquals(more.getString(R.string.up_time_text) + " 2024-01-04", text(rv, 0, R.id.tvHomeKind1ItemDesc));
        // The picture loads after the text, so its drawable is awaited separately.
        TestMedia.waitFor(() -> ((ImageView) rv.getChildAt(0).findViewById(R.id.ivHomeKind1ItemImg)).getDrawable() != null);

        // Loading more grows 8 items to 12, and refreshing replaces the list with the first page
        // again, so the first name is unchanged.
        gesture(more, false);
        waitFor(rv, 12);
        gesture(more, true);
        waitFor(rv, 8);
        assertEquals("Harbour Lights", text(rv, 0, R.id.tvHomeKind1ItemName));
    }

    @Test
    public void secondEntryListOpensDetailsSharesAndCloses() throws Exception {
        // The first page holds three items and the second adds two, five in all.
        HomeMoreActivity more = open(R.id.tvHomeMore2, R.id.rvHomeMore2List, 3);
        RecyclerView rv = list(more, R.id.rvHomeMore2List);
        assertEquals(more.getString(R.string.home_subtitle2), ((TextView) more.findViewById(R.id.tvHomeMoreTitle)).getText().toString());
        assertEquals(View.GONE, more.findViewById(R.id.rvHomeMore1List).getVisibility());
        // GridLayoutManager extends LinearLayoutManager, so the grid must be ruled out before the
        // linear check means anything.
        assertTrue(!(rv.getLayoutManager() instanceof GridLayoutManager) && rv.getLayoutManager() instanceof LinearLayoutManager);
        assertEquals("The Clockmaker's Garden", text(rv, 1, R.id.tvHomeKind2ItemName));
        gesture(more, false);
        waitFor(rv, 5);

        // Row 1 is the second item, and its page is b02.html under the same base.
        rv.getChildAt(1).performClick();
        HomeDetailsActivity details = Robolectric.buildActivity(HomeDetailsActivity.class,
                shadowOf(more).getNextStartedActivity()).setup().get();
        String url = base + "/page/b02.html";
        assertEquals(url, shadowOf(details.<WebView>findViewById(R.id.myWebView)).getLastLoadedUrl());
        details.findViewById(R.id.ivHomeDetailsShare).performClick();
        // Sharing starts a chooser whose wrapped EXTRA_INTENT is a plain-text send of the page
        // URL.
        Intent sent = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(url, sent.getStringExtra(Intent.EXTRA_TEXT));
        details.findViewById(R.id.ivHomeDetailsBack).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void failedOrEmptyAnswerKeepsShownItems() throws Exception {
        HomeMoreActivity more = open(R.id.tvHomeMore2, R.id.rvHomeMore2List, 3);
        RecyclerView rv = list(more, R.id.rvHomeMore2List);
        gesture(more, false);
        waitFor(rv, 5);
        // page 3 of five entries is empty
        gesture(more, false);
        // The count cannot change here, so settle waits for the request to end before checking
        // that the five items stayed.
        settle();
        assertEquals(5, rv.getAdapter().getItemCount());
        // the server is gone: the refresh fails
        server.stop(0);
        // The refresh against the stopped server fails, and the list must keep its five items and
        // their order, checked by the first name.
        gesture(more, true);
        settle();
        assertEquals(5, rv.getAdapter().getItemCount());
        assertEquals("River of Kites", text(rv, 0, R.id.tvHomeKind2ItemName));
    }
}
