/*
 * Runs the edit tools under Robolectric on short videos made with the ffmpeg command line, which
 * must be on the path. A test either walks from the edit tab through the video list into a tool,
 * or sets a tool's static videoPath and opens the tool directly. start taps a tool's start button
 * and waits for the progress dialog to show and close; save checks the toast, the return home and
 * the single public copy. Results are checked by reading the output's size, length or colours with
 * ffmpeg.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import app.ast.utils.MyCutView;
import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.VideoCutActivity;
import flc.ast.activity.VideoFilterActivity;
import flc.ast.activity.VideoProActivity;
import flc.ast.activity.VideoRotateActivity;
import flc.ast.activity.VideoSplitActivity;
import flc.ast.activity.VideoStickerActivity;
import free.bfq.shengl.R;

/** The edit tools (cut, rotate, merge, stickers) on real videos, reached from the edit tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xxhdpi") // a phone's pixels: the cut presets move the frame by fixed pixel amounts
public class EditToolsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        // Static paths keep their values across tests in one process, so every tool's path is
        // emptied before each test.
        VideoCutActivity.videoPath = VideoRotateActivity.videoPath = "";
        VideoSplitActivity.videoPath = VideoStickerActivity.videoPath = "";
        VideoFilterActivity.videoPath = VideoProActivity.videoPath = "";
        SelVideoActivity.isAgain = false;
    }

    @Test
    public void cutKeepsTheFrameScaledToTheVideo() throws Exception {
        TestMedia.store(TestMedia.video(tmp.getRoot(), "a.mp4", "320x240", 1, false));
        VideoCutActivity cut = open(R.id.ivEditCut, VideoCutActivity.class);
        // Reports the video as 320x240, so the cut frame can be mapped onto the video's pixels.
        prepared(cut.mDataBinding.videoView, 320, 240);
        row(cut.findViewById(R.id.rvVideoCutList), 1).performClick();
        MyCutView frame = cut.mDataBinding.cutView;
        // The expected size is the frame's share of the view times the video's side, rounded down
        // to an even number: a frame covering 0.51 of the width gives 163.2, then 163, then 162.
        int w = (int) ((frame.rectRight - frame.rectLeft) / frame.getRectWidth() * 320) / 2 * 2;
        int h = (int) ((frame.rectBottom - frame.rectTop) / frame.getRectHeight() * 240) / 2 * 2;
        File out = start(cut, R.id.tvVideoCutStart);
        assertEquals(w + "x" + h, TestMedia.probe(out, "stream=width,height"));
        // The public copy is compared by length with the file the tool played.
        assertEquals(out.length(), save(cut, R.id.ivVideoCutSave).length());
    }

    @Test
    public void rotateTurnsLeftThenRightAndMirrors() throws Exception {
        TestMedia.store(quarters());
        VideoRotateActivity rotate = open(R.id.ivEditRotate, VideoRotateActivity.class);
        // Turns the quarters video left 90 degrees: the 160x120 frame becomes 120x160. Its 2x2
        // average is read in the order top left, top right, bottom left, bottom right.
        rotate.findViewById(R.id.ivVideoRotateLeft90).performClick();
        File out = start(rotate, R.id.tvVideoRotateStart);
        assertEquals("120x160", TestMedia.probe(out, "stream=width,height"));
        // Before the turn the four cells read R G over W B; turning left brings G and B to the top
        // and R and W to the bottom, which gives GBRW.
        assertEquals("GBRW", colours(out, "scale=2:2:flags=area"));
        // The right turn undoes the earlier left turn, so the expected size is 160x120 again. The
        // mirror then swaps left and right, and R G over W B becomes G R over B W.
        rotate.findViewById(R.id.ivVideoRotateRight90).performClick();
        rotate.findViewById(R.id.ivVideoRotateImage).performClick();
        out = start(rotate, R.id.tvVideoRotateStart);
        assertEquals("160x120", TestMedia.probe(out, "stream=width,height"));
        assertEquals("GRBW", colours(out, "scale=2:2:flags=area"));
        assertEquals(out.length(), save(rotate, R.id.ivVideoRotateSave).length());
    }

    @Test
    public void mergeJoinsTheAddedAndMovedClips() throws Exception {
        TestMedia.store(TestMedia.video(tmp.getRoot(), "a.mp4", "160x120", 1, false),
                TestMedia.video(tmp.getRoot(), "b.mp4", "160x120", 2, false));
        VideoSplitActivity merge = open(R.id.ivEditSplit, VideoSplitActivity.class);
        // Adding a clip sets SelVideoActivity.isAgain before the list opens. After the pick the
        // list finishes, and its result is handed back to the merge screen by hand with
        // receiveResult.
        merge.findViewById(R.id.ivVideoSplitAdd).performClick();
        assertTrue(SelVideoActivity.isAgain);
        Intent ask = shadowOf(merge).getNextStartedActivity();
        SelVideoActivity sel = Robolectric.buildActivity(SelVideoActivity.class, ask).setup().get();
        row(sel.findViewById(R.id.rvSelVideoList), 1).findViewById(R.id.rlVideoItemPlay).performClick();
        assertTrue(sel.isFinishing());
        shadowOf(merge).receiveResult(ask, shadowOf(sel).getResultCode(), shadowOf(sel).getResultIntent());
        RecyclerView clips = merge.findViewById(R.id.rvVideoSplitList);
        row(clips, 0).findViewById(R.id.ivVideoSplitItemChange).performClick();
        assertTrue(shadowOf(merge.mDataBinding.videoView).getVideoPath().endsWith("b.mp4"));
        start(merge, R.id.tvVideoSplitStart);
        // 3 s, within 0.3 s, means the 1 s and 2 s clips were joined end to end.
        assertEquals(3, TestMedia.seconds(save(merge, R.id.ivVideoSplitSave)), 0.3);
    }

    @Test
    public void stickerIsDrawnOverTheWholeVideo() throws Exception {
        File in = quarters();
        TestMedia.store(in);
        VideoStickerActivity sticker = open(R.id.ivEditSticker, VideoStickerActivity.class);
        // Reports 160x120, the quarters video's own size.
        prepared(sticker.mDataBinding.videoView, 160, 120);
        row(sticker.findViewById(R.id.rvVideoStickerList), 0).performClick();
        assertEquals(1, sticker.mDataBinding.ivStickerView.k.size());
        File out = start(sticker, R.id.tvVideoStickerStart);
        assertEquals("160x120", TestMedia.probe(out, "stream=width,height"));
        // Averages an 8x8 block at the centre into one pixel. In the input that block straddles
        // all four quarters, so the average falls between the thresholds and reads as ?; in the
        // output the same block reads R.
        String centre = "crop=8:8:iw/2-4:ih/2-4,scale=1:1:flags=area";
        assertEquals("?R", colours(in, centre) + colours(out, centre));
        // An 8x8 block 4 pixels in from the bottom right corner still reads B, the blue quarter.
        assertEquals("B", colours(out, "crop=8:8:iw-12:ih-12,scale=1:1:flags=area"));
        assertEquals(out.length(), save(sticker, R.id.ivVideoStickerSave).length());
    }

    @Test
    public void toolsRefuseToSaveBeforeAResultAndAskBeforeLeaving() throws Exception {
        String path = TestMedia.video(tmp.getRoot(), "a.mp4", "160x120", 1, false).getPath();
        VideoCutActivity.videoPath = VideoRotateActivity.videoPath = path;
        VideoSplitActivity.videoPath = VideoStickerActivity.videoPath = path;
        // Each row holds a tool's class, its save button and its back button.
        Object[][] tools = {{VideoCutActivity.class, R.id.ivVideoCutSave, R.id.ivVideoCutBack},
                {VideoRotateActivity.class, R.id.ivVideoRotateSave, R.id.ivVideoRotateBack},
                {VideoSplitActivity.class, R.id.ivVideoSplitSave, R.id.ivVideoSplitBack},
                {VideoStickerActivity.class, R.id.ivVideoStickerSave, R.id.ivVideoStickerBack}};
        for (Object[] tool : tools) {
            Activity a = Robolectric.buildActivity((Class<? extends Activity>) tool[0]).setup().get();
            a.findViewById((int) tool[1]).performClick();
            // Saving before start has made anything is refused with a toast.
            assertToast(a, R.string.please_create_to_save_video);
            a.findViewById((int) tool[2]).performClick();
            Dialog ask = ShadowDialog.getLatestDialog();
            assertTrue(ask.isShowing());
            ask.findViewById(R.id.ivDialogDeleteCancel).performClick();
            assertTrue(!ask.isShowing() && !a.isFinishing());
            // The system back press must bring up the same question again and leave the screen
            // open.
            a.onBackPressed();
            assertTrue(ask.isShowing() && !a.isFinishing());
            ask.findViewById(R.id.ivDialogDeleteRight).performClick();
            // Only the confirm button lets the screen finish.
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void playersCountWholeSecondsPastTheFirstMinute() throws Exception {
        // A 75 s video; the bar's maximum is its length in whole seconds.
        String path = TestMedia.video(tmp.getRoot(), "long.mp4", "32x32", 75, false).getPath();
        VideoRotateActivity.videoPath = VideoSplitActivity.videoPath = path;
        VideoStickerActivity.videoPath = VideoProActivity.videoPath = path;
        for (Class<? extends Activity> tool : List.of(VideoRotateActivity.class, VideoSplitActivity.class,
                VideoStickerActivity.class, VideoProActivity.class)) {
            Activity a = Robolectric.buildActivity(tool).setup().get();
            SeekBar bar = a.findViewById(R.id.sbVideo);
            assertEquals(75, bar.getMax());
            ((VideoView) a.findViewById(R.id.videoView)).seekTo(70000);
            // After the seek to 70000 ms and 500 ms of posted updates, the bar should show 70, the
            // position in seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(70, bar.getProgress());
        }
    }

    @Test
    public void toolsOpenedWithoutAVideoPlayAndStop() {
        // Each tool opens with the empty path left by setUp.
        for (Class<? extends Activity> tool : List.of(VideoCutActivity.class, VideoRotateActivity.class,
                VideoSplitActivity.class, VideoStickerActivity.class, VideoFilterActivity.class, VideoProActivity.class)) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(tool).setup();
            screen.get().findViewById(R.id.ivVideoPlay).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(((VideoView) screen.get().findViewById(R.id.videoView)).isPlaying());
            // Pausing and stopping runs each screen's teardown while it is still playing, and that
            // must not throw.
            screen.pause().stop();
        }
    }

    @Test
    public void startRefusesWhatCannotBeMade() throws Exception {
        String a = TestMedia.video(tmp.getRoot(), "a.mp4", "160x120", 1, false).getPath();
        VideoRotateActivity.videoPath = VideoSplitActivity.videoPath = VideoStickerActivity.videoPath = a;
        VideoRotateActivity rotate = Robolectric.buildActivity(VideoRotateActivity.class).setup().get();
        // Two mirror taps cancel each other out, so start has nothing to make and the player keeps
        // playing.
        rotate.findViewById(R.id.ivVideoRotateImage).performClick();
        rotate.findViewById(R.id.ivVideoRotateImage).performClick();
        rotate.findViewById(R.id.tvVideoRotateStart).performClick();
        assertTrue(rotate.mDataBinding.videoView.isPlaying());

        VideoStickerActivity sticker = Robolectric.buildActivity(VideoStickerActivity.class).setup().get();
        sticker.findViewById(R.id.tvVideoStickerStart).performClick();
        assertToast(sticker, R.string.please_sel_sticker);

        VideoSplitActivity merge = Robolectric.buildActivity(VideoSplitActivity.class).setup().get();
        // The merge screen opens with a single clip, which is too few to join.
        merge.findViewById(R.id.tvVideoSplitStart).performClick();
        assertToast(merge, R.string.please_sel_two_video);
        merge.findViewById(R.id.ivVideoSplitAdd).performClick();
        // A second clip arrives as the list's result, with its path under VIDEO_PATH.
        shadowOf(merge).receiveResult(shadowOf(merge).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("VIDEO_PATH", a));
        RecyclerView clips = merge.findViewById(R.id.rvVideoSplitList);
        row(clips, 0).findViewById(R.id.ivVideoSplitItemDelete).performClick();
        assertEquals(1, clips.getAdapter().getItemCount());
        // Deleting the last clip is refused with split_tip_text, and the list keeps it.
        row(clips, 0).findViewById(R.id.ivVideoSplitItemDelete).performClick();
        assertToast(merge, R.string.split_tip_text);
        assertEquals(1, clips.getAdapter().getItemCount());
    }

    @Test
    public void anEditTheEditorCannotMakeEndsInTheFailureToast() throws Exception {
        // An empty file that the editor cannot read, so the left turn fails and the rotate_def
        // toast appears.
        VideoRotateActivity.videoPath = tmp.newFile("broken.mp4").getPath();
        VideoRotateActivity rotate = Robolectric.buildActivity(VideoRotateActivity.class).setup().get();
        rotate.findViewById(R.id.ivVideoRotateLeft90).performClick();
        rotate.findViewById(R.id.tvVideoRotateStart).performClick();
        // The failure is reported after some delay, so the test polls until a toast exists.
        TestMedia.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertToast(rotate, R.string.rotate_def);
    }

    /** Follows the edit tab's button through the video list, picking the first video, into the tool. */
    private static <T extends Activity> T open(int button, Class<T> tool) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvHomeEdit).performClick();
        // Runs the tab switch, so the edit tab's buttons are in place before one is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(button).performClick();
        SelVideoActivity sel = Robolectric.buildActivity(SelVideoActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        row(sel.findViewById(R.id.rvSelVideoList), 0).findViewById(R.id.rlVideoItemPlay).performClick();
        assertTrue(sel.isFinishing());
        // Picking a video finishes the list and starts the tool; the tool is built from that
        // started intent, so it gets whatever the list passed.
        return Robolectric.buildActivity(tool, shadowOf(sel).getNextStartedActivity()).setup().get();
    }

    /** The row's view once the list shows it. */
    private static android.view.View row(RecyclerView list, int position) throws Exception {
        // Rows appear only once the list has been filled and laid out, which can take a while.
        TestMedia.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Acts as the player does once the video is open: it reports the video's own size. */
    private static void prepared(VideoView view, int width, int height) {
        // Calls the listener that the screen set on the view, passing a MediaPlayer that reports
        // only the given size.
        shadowOf(view).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override
            public int getVideoWidth() {
                return width;
            }

            @Override
            public int getVideoHeight() {
                return height;
            }
        });
    }

    /** Taps start and waits until the edit's progress dialog has shown and gone; the file the tool then plays. */
    private static File start(Activity a, int button) throws Exception {
        // Cleared so that the dialog found below is the one this start shows.
        ShadowDialog.reset();
        a.findViewById(button).performClick();
        // Lets the tap's posted work run before polling for the dialog to close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TestMedia.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && !ShadowDialog.getLatestDialog().isShowing());
        VideoView player = a.findViewById(R.id.videoView);
        assertTrue(player.isPlaying());
        // The tool plays its result, so the played path is the output file.
        return new File(shadowOf(player).getVideoPath());
    }

    /** Saves as the user does: the toast, the way home, and the public copy. */
    private static File save(Activity a, int button) throws Exception {
        a.findViewById(button).performClick();
        // Runs one second of posted work, then waits until the return home has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestMedia.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertToast(a, R.string.save_suc);
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles();
        // Exactly one public copy is expected, so each test saves only once.
        assertEquals(1, saved.length);
        return saved[0];
    }

    /** The toast now shown (utilcodex puts the text in its own view); forgets it for the next check. */
    private static void assertToast(Activity a, int text) {
        // Runs what is queued, so the toast is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(text), TestMedia.toast());
        // Reset so that a later check cannot pass on this toast.
        ShadowToast.reset();
    }

    /** A 1 s 160x120 video whose quarters are red, green, blue and white clockwise from the top left. */
    private File quarters() throws Exception {
        File out = new File(tmp.getRoot(), "q.mp4");
        // Each box is 80x60, a quarter of the 160x120 frame: lime at x=80 fills the top right,
        // blue at 80,60 the bottom right and white at y=60 the bottom left, which leaves the red
        // background at the top left.
        String box = ":w=80:h=60:t=fill";
        String src = "color=red:s=160x120:r=10:d=1,drawbox=x=80:c=lime" + box + ",drawbox=x=80:y=60:c=blue" + box
                + ",drawbox=y=60:c=white" + box;
        // ffmpeg must exit with 0; inheritIO sends its errors to the test output.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", src, "-pix_fmt", "yuv420p",
                out.getPath()).inheritIO().start().waitFor());
        return out;
    }

    /** The first frame after the filter vf, a letter a pixel: R, G, B, W, K (black), ? for others. */
    private static String colours(File video, String vf) throws Exception {
        // Converts to 24-bit RGB before vf, takes one frame and writes its raw bytes to standard
        // output, three per pixel.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", video.getPath(), "-vf", "format=rgb24," + vf, "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] b = p.getInputStream().readAllBytes();
        StringBuilder s = new StringBuilder();
        // The condition i + 2 < b.length drops any trailing partial pixel.
        for (int i = 0; i + 2 < b.length; i += 3) {
            int code = 0;
            // Each channel adds one bit: 1 above 160, 0 below 96. A channel in between sets the
            // code to -9, and doubling keeps it negative, so the pixel becomes ?. Red 255,0,0
            // steps 1, 2, 4 to R; white ends at 7, W; lime ends at 2, G.
            for (int c = i; c < i + 3; c++) code = (b[c] & 255) > 160 ? code * 2 + 1 : (b[c] & 255) < 96 ? code * 2 : -9;
            s.append(code < 0 ? '?' : "KBG?R??W".charAt(code));
        }
        return s.toString();
    }
}
