/*
 * Covers the play tab, the player and the favourites screen against TestMedia's MediaStore. The
 * store holds a.mp4 (1 s), b.mp4 (2 s) and c.mp4 (3 s, with sound) as _id 1, 2 and 3 in that
 * order. home grants the media permissions and waits for the three rows, while cell and until wait
 * on background work by idling the main looper. reload pauses and resumes the home screen and
 * waits for the adapter to receive a new list. Favourites are kept as JSON under the MY_COLL
 * preference, and stored reads it back so tests can check what a click wrote.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import flc.ast.activity.MyCollActivity;
import flc.ast.activity.VideoPlayActivity;
import flc.ast.adapter.VideoAdapter;
import free.bfq.shengl.R;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class PlayTabTest {
    /**
     * The two read permissions the play tab asks for together, in this order.
     */
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES};
    /**
     * Content URI prefix of the store's rows; appending an _id gives that video's URI, e.g. URI +
     * "2" for b.mp4.
     */
    private static final String URI = "content://media/external/video/media/";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File a, b;
    private TestMedia.Store store;

    @Before
    public void setUp() throws Exception {
        // Rows follow the argument order, so play-list positions 0, 1, 2 and ids 1, 2, 3 both map
        // to a, b, c.
        store = TestMedia.store(a = TestMedia.video(tmp.getRoot(), "a.mp4", "160x120", 1, false),
                b = TestMedia.video(tmp.getRoot(), "b.mp4", "160x120", 2, false),
                TestMedia.video(tmp.getRoot(), "c.mp4", "160x120", 3, true));
    }

    /** Lets the screens' delayed and background work run until the condition holds. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // Unlike a bare TestMedia.waitFor, each round also advances the clock 100 ms, so delayed
        // posts run and not just those already due.
        TestMedia.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The view with this id in a list's row at position, once the list has laid the row out. */
    static View cell(Activity screen, int listId, int position, int id) throws InterruptedException {
        RecyclerView list = screen.findViewById(listId);
        // Waits for the row to be bound, then looks the view up inside that row's item view.
        TestMedia.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static View cell(HomeActivity home, int position, int id) throws InterruptedException {
        return cell(home, R.id.rvPlayList, position, id);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The drawable resource an image view of the screen shows. */
    static int image(Activity screen, int id) {
        // Robolectric records the resource a drawable was created from, which lets tests compare
        // icons by id.
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static int image(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    static String stored() {
        // Gives the empty string when nothing was ever stored; after the last favourite is removed
        // the key holds "[]".
        return SPUtil.getString(RuntimeEnvironment.getApplication(), "MY_COLL", "");
    }

    private ActivityController<HomeActivity> home() throws InterruptedException {
        // Granting before setup lets the tab load at once instead of showing the permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Waiting for row 2 means all three videos are listed.
        cell(home.get(), 2, R.id.tvVideoItemName);
        return home;
    }

    /** Leaves and comes back to the home screen, and waits for the play tab to reload its list. */
    static void reload(ActivityController<HomeActivity> home) throws InterruptedException {
        VideoAdapter adapter = (VideoAdapter) ((RecyclerView) home.get().findViewById(R.id.rvPlayList)).getAdapter();
        // The list object itself is kept. The reference comparison below spots a reload once the
        // tab sets a new list, even when the contents are equal.
        List<?> before = adapter.getData();
        // Leaving and coming back runs the tab's resume path, which queries the store again.
        home.pause().resume();
        until(() -> adapter.getData() != before);
    }

    /** Collects these rows of the play tab, then opens the favourites from the home screen. */
    static MyCollActivity favourites(HomeActivity home, int... rows) throws InterruptedException {
        // Each click toggles a row's favourite state, so a row passed twice ends up uncollected.
        // With no rows, the favourites open as they already are.
        for (int i : rows) cell(home, i, R.id.ivVideoItemColl).performClick();
        home.findViewById(R.id.ivHomeColl).performClick();
        // Builds the favourites screen from the intent the home screen recorded.
        return Robolectric.buildActivity(MyCollActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void promptAsksForThePermissionThenListsTheVideosAndReloadsOnResume() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        View prompt = home.findViewById(R.id.tvPlayGetData);
        // Without the permission, the tab shows only the prompt.
        assertEquals(View.VISIBLE, prompt.getVisibility());
        prompt.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(MEDIA, asked.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        // Robolectric does not answer the request itself. Passing 0,
        // PackageManager.PERMISSION_GRANTED, for both permissions delivers the consent by hand.
        home.onRequestPermissionsResult(asked.requestCode, MEDIA, new int[]{0, 0});
        assertEquals(View.GONE, prompt.getVisibility());
        assertEquals("b.mp4", text(cell(home, 1, R.id.tvVideoItemName)));
        // Row 1 is b.mp4, and its 2000 ms store duration shows as 00:02.
        assertEquals("Size: " + ConvertUtils.byte2FitMemorySize(b.length()), text(cell(home, 1, R.id.tvVideoItemSize)));
        assertEquals("00:02", text(cell(home, 1, R.id.tvVideoItemLength)));

        // The new video gets _id 4 and lands at row 3 after the reload.
        store.add(TestMedia.video(tmp.getRoot(), "d.mp4", "160x120", 1, false));
        reload(controller);
        assertEquals("d.mp4", text(cell(home, 3, R.id.tvVideoItemName)));
    }

    @Test
    public void rowOpensThePlayerThatPlaysStepsAndCollectsTheUri() throws Exception {
        ActivityController<HomeActivity> home = home();
        // Row 1 opens the player on b.mp4, which starts playing at once; the start button pauses
        // it and then resumes it.
        cell(home.get(), 1, R.id.rlVideoItemPlay).performClick();
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup().get();
        assertEquals("b.mp4", text(player.findViewById(R.id.tvVideoPlayTitle)));
        assertEquals(b.getPath(), shadowOf(player.mDataBinding.videoView).getVideoPath());
        assertTrue(player.mDataBinding.videoView.isPlaying());
        player.findViewById(R.id.ivVideoPlayStart).performClick();
        assertFalse(player.mDataBinding.videoView.isPlaying());
        assertEquals(R.drawable.bofang2, image(player, R.id.ivVideoPlayStart));
        player.findViewById(R.id.ivVideoPlayStart).performClick();
        assertTrue(player.mDataBinding.videoView.isPlaying());

        assertEquals(R.drawable.shangyizhang1, image(player, R.id.ivVideoPlayLast));
        assertEquals(R.drawable.xiayizhang1, image(player, R.id.ivVideoPlayNext));
        // From b, the first next goes to c and the second does nothing because c is last; there
        // the next icon switches to its other drawable.
        for (int i = 0; i < 2; i++) player.findViewById(R.id.ivVideoPlayNext).performClick();
        assertEquals("c.mp4", text(player.findViewById(R.id.tvVideoPlayTitle)));
        assertEquals(R.drawable.xiayizhang2, image(player, R.id.ivVideoPlayNext));
        // From c, three steps back reach b, then a, then stay on a. There the previous icon
        // switches and the next icon returns to its first drawable.
        for (int i = 0; i < 3; i++) player.findViewById(R.id.ivVideoPlayLast).performClick();
        assertEquals("a.mp4", text(player.findViewById(R.id.tvVideoPlayTitle)));
        assertEquals(R.drawable.shangyizhang2, image(player, R.id.ivVideoPlayLast));
        assertEquals(R.drawable.xiayizhang1, image(player, R.id.ivVideoPlayNext));

        player.findViewById(R.id.ivVideoPlayColl).performClick();
        assertEquals(R.drawable.sc2, image(player, R.id.ivVideoPlayColl));
        // Collecting in the player stores the current video, a.mp4, by its URI with _id 1, and the
        // play tab shows row 0 as collected after a reload.
        assertTrue(stored().contains("\"uri\":\"" + URI + "1\""));
        reload(home);
        assertEquals(R.drawable.sc2, image(cell(home.get(), 0, R.id.ivVideoItemColl)));
        // A second click removes it, leaving an empty JSON array.
        player.findViewById(R.id.ivVideoPlayColl).performClick();
        assertEquals(R.drawable.sc1, image(player, R.id.ivVideoPlayColl));
        assertEquals("[]", stored());
    }

    @Test
    public void rowCollectStoresAndRemovesAndShowsItAfterAReload() throws Exception {
        ActivityController<HomeActivity> home = home();
        // Row 2 is c.mp4, stored with its name and the URI for _id 3.
        cell(home.get(), 2, R.id.ivVideoItemColl).performClick();
        assertTrue(stored().contains("c.mp4\"") && stored().contains(URI + "3"));
        reload(home);
        assertEquals(R.drawable.sc2, image(cell(home.get(), 2, R.id.ivVideoItemColl)));
        // Only the clicked row changes; row 1 stays uncollected.
        assertEquals(R.drawable.sc1, image(cell(home.get(), 1, R.id.ivVideoItemColl)));
        cell(home.get(), 2, R.id.ivVideoItemColl).performClick();
        assertEquals("[]", stored());
        reload(home);
        assertEquals(R.drawable.sc1, image(cell(home.get(), 2, R.id.ivVideoItemColl)));
    }

    @Test
    public void shareSendsTheUriAndDeleteAsksThenDeletesAndReloads() throws Exception {
        HomeActivity home = home().get();
        assertEquals(View.VISIBLE, cell(home, 0, R.id.ivVideoItemShare).getVisibility());
        // Sharing starts a chooser wrapping a send of the row's content URI, _id 1 for a.mp4.
        cell(home, 0, R.id.ivVideoItemShare).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse(URI + "1"), send.getParcelableExtra(Intent.EXTRA_STREAM));

        cell(home, 1, R.id.ivVideoItemDelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog without deleting, and the same dialog object shows again on the
        // next delete click.
        dialog.findViewById(R.id.ivDialogDeleteCancel).performClick();
        assertFalse(dialog.isShowing());
        cell(home, 1, R.id.ivVideoItemDelete).performClick();
        assertTrue(dialog.isShowing() && b.exists());
        // Confirming deletes through the store, which removes both the row and b.mp4. The tab then
        // reloads to two rows, with c moving up to row 1.
        dialog.findViewById(R.id.ivDialogDeleteRight).performClick();
        assertFalse(dialog.isShowing());
        RecyclerView list = home.findViewById(R.id.rvPlayList);
        until(() -> list.getAdapter().getItemCount() == 2);
        assertFalse(b.exists());
        assertEquals("c.mp4", text(cell(home, 1, R.id.tvVideoItemName)));
    }

    @Test
    public void favouritesListPlayShareUncollectAndDelete() throws Exception {
        HomeActivity home = home().get();
        // Opened before anything is collected, the favourites screen shows the no-data hint.
        assertEquals(View.VISIBLE, favourites(home).findViewById(R.id.tvMyCollNoData).getVisibility());
        // Collecting rows 0 and 1 puts a.mp4 and then b.mp4 in the favourites, in that order.
        MyCollActivity coll = favourites(home, 0, 1);
        assertEquals("b.mp4", text(cell(coll, R.id.rvMyCollList, 1, R.id.tvMyCollItemName)));
        assertEquals("00:02", text(cell(coll, R.id.rvMyCollList, 1, R.id.tvMyCollItemLength)));

        cell(coll, R.id.rvMyCollList, 1, R.id.rlMyCollItemPlay).performClick();
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class,
                shadowOf(coll).getNextStartedActivity()).setup().get();
        assertEquals("b.mp4", text(player.findViewById(R.id.tvVideoPlayTitle)));
        // The player opened from the favourites shows b.mp4 as collected.
        assertEquals(R.drawable.sc2, image(player, R.id.ivVideoPlayColl));
        cell(coll, R.id.rvMyCollList, 1, R.id.ivMyCollItemShare).performClick();
        Intent send = shadowOf(coll).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing from the favourites sends b.mp4's URI, _id 2.
        assertEquals(Uri.parse(URI + "2"), send.getParcelableExtra(Intent.EXTRA_STREAM));

        RecyclerView list = coll.findViewById(R.id.rvMyCollList);
        // Uncollecting removes the row from the list and its entry from MY_COLL.
        cell(coll, R.id.rvMyCollList, 1, R.id.ivMyCollItemColl).performClick();
        until(() -> list.getAdapter().getItemCount() == 1);
        assertFalse(stored().contains("b.mp4"));
        // Deleting the remaining a.mp4 and confirming empties the list and brings back the hint.
        // It also removes the file through the store.
        cell(coll, R.id.rvMyCollList, 0, R.id.ivMyCollItemDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivDialogDeleteRight).performClick();
        until(() -> coll.findViewById(R.id.tvMyCollNoData).getVisibility() == View.VISIBLE);
        assertFalse(a.exists());
    }

    @Test
    public void confirmingDeleteWithoutAChosenVideoShowsAToastAndKeepsTheDialog() throws Exception {
        HomeActivity home = home().get();
        // a favourite stored without its uri leaves the selection empty
        SPUtil.putString(home, "MY_COLL", "[{\"path\":\"" + a.getPath() + "\",\"name\":\"a.mp4\"}]");
        MyCollActivity coll = favourites(home);
        // With no URI, the confirm click only shows a toast: the dialog stays open and the file is
        // kept.
        cell(coll, R.id.rvMyCollList, 0, R.id.ivMyCollItemDelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.ivDialogDeleteRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing() && a.exists());
        assertEquals(coll.getString(R.string.please_sel_del_video),
                TestMedia.toast());
    }
}
