/*
 * Drives the video filter and speed tools end to end under Robolectric. Each test builds the home
 * screen and follows the recorded intents through the video pick screen into VideoFilterActivity.
 * It then runs one choice and checks the produced file with ffmpeg and ffprobe. open and apply do
 * the navigation and wait for a result, and frame turns a video's first picture into raw bytes for
 * comparison. The static fields VideoFilterActivity.videoPath and isSpeed carry state between the
 * screen and the asserts, so setUp resets them before every test.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.VideoFilterActivity;
import free.bfq.shengl.R;

/** The filter and speed tools, from the edit tab through the video pick to the tool screen. */
@RunWith(RobolectricTestRunner.class)
public class FilterSpeedTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private File source;

    @Before
    public void setUp() throws Exception {
        // The tool screen keeps its result path and mode in static fields that can outlive a test.
        // Clearing them stops apply's "path changed" wait and the isSpeed assert from seeing the
        // previous test's values.
        VideoFilterActivity.videoPath = "";
        VideoFilterActivity.isSpeed = false;
        // A four-second 160x120 clip with a tone, so the speed test can check both streams. store
        // puts it in the MediaStore the pick screen reads, as the only row, _id 1.
        source = TestMedia.video(tmp.getRoot(), "clip.mp4", "160x120", 4, true);
        TestMedia.store(source);
    }

    /** Taps the tool's button on the edit tab, picks the video and opens the tool screen. */
    private VideoFilterActivity open(int button) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvHomeEdit).performClick();
        // Runs the tab switch so the edit tab's buttons exist before one is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(button).performClick();
        SelVideoActivity sel = Robolectric.buildActivity(SelVideoActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = sel.findViewById(R.id.rvSelVideoList);
        // The list is filled by background work, so the row exists only after the looper delivers
        // that work.
        TestMedia.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // In the pick flow the row offers only play: share, collect and delete are hidden.
        for (int id : new int[]{R.id.ivVideoItemShare, R.id.ivVideoItemColl, R.id.ivVideoItemDelete}) {
            assertEquals(View.GONE, row.findViewById(id).getVisibility());
        }
        row.findViewById(R.id.rlVideoItemPlay).performClick();
        Intent next = shadowOf(sel).getNextStartedActivity();
        assertEquals(VideoFilterActivity.class.getName(), next.getComponent().getClassName());
        VideoFilterActivity tool = Robolectric.buildActivity(VideoFilterActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return tool;
    }

    /** Taps choice i of the list, then start, and waits for the result to play. */
    private File apply(VideoFilterActivity tool, int i) throws Exception {
        // Remembered so the wait below can tell when a new result has been written; a run that
        // leaves the path unchanged ends in TestMedia.waitFor's timeout.
        String was = VideoFilterActivity.videoPath;
        RecyclerView list = tool.findViewById(R.id.rvVideoFilterList);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choice i must not be 0, or these two checks contradict each other: the marker moves to
        // the tapped row and leaves row 0.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ivVideoFilterItemSel).getVisibility());
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivVideoFilterItemSel).getVisibility());
        tool.findViewById(R.id.tvVideoFilterStart).performClick();
        TestMedia.waitFor(() -> !VideoFilterActivity.videoPath.equals(was));
        // The screen plays the result as soon as it exists, so the VideoView's path must equal the
        // new static path.
        assertEquals(VideoFilterActivity.videoPath, shadowOf((VideoView) tool.findViewById(R.id.videoView)).getVideoPath());
        return new File(VideoFilterActivity.videoPath);
    }

    /** The first frame's pixels, as r, g, b bytes. */
    private static byte[] frame(File video) throws Exception {
        // rgb24 gives three bytes per pixel, so the 160x120 clip yields 160*120*3 = 57600 bytes.
        // stdout is read to its end before waitFor so a full pipe cannot stall ffmpeg.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", video.getPath(), "-frames:v", "1",
                "-f", "rawvideo", "-pix_fmt", "rgb24", "-").start();
        byte[] px = p.getInputStream().readAllBytes();
        p.waitFor();
        return px;
    }

    @Test
    public void filterNegatesTheColoursAndSaves() throws Exception {
        VideoFilterActivity tool = open(R.id.ivEditFilter);
        assertEquals(4, ((RecyclerView) tool.findViewById(R.id.rvVideoFilterList)).getAdapter().getItemCount());
        tool.findViewById(R.id.ivVideoFilterSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving before any choice has been run only shows this hint.
        assertEquals(tool.getString(R.string.please_create_to_save_video), TestMedia.toast());

        // A negative makes after = 255 - before for each byte, so each term of the sum is near
        // zero: before 200 and after 60 adds |255 - 200 - 60| = 5. A mean under 12 leaves room for
        // re-encoding loss.
        File out = apply(tool, 3);
        byte[] before = frame(source), after = frame(out);
        assertEquals(before.length, after.length);
        long off = 0;
        for (int i = 0; i < before.length; i++) off += Math.abs(255 - (before[i] & 255) - (after[i] & 255));
        assertTrue("mean " + off / before.length, off / before.length < 12);

        // Warm, on the negated result, makes mid-tones redder and less blue.
        byte[] warm = frame(apply(tool, 1));
        long n = 0, red = 0, blue = 0;
        // Steps three bytes at a time, one pixel each, with i, i+1 and i+2 as red, green and blue.
        for (int i = 0; i < after.length; i += 3) {
            int mean = ((after[i] & 255) + (after[i + 1] & 255) + (after[i + 2] & 255)) / 3;
            // Only mid-tone pixels count, where a shift either way is not clipped at 0 or 255.
            if (mean < 64 || mean > 192) continue;
            n++;
            red += (warm[i] & 255) - (after[i] & 255);
            blue += (warm[i + 2] & 255) - (after[i + 2] & 255);
        }
        // The mean red rise per counted pixel must exceed 8, and the mean blue change must be
        // below -8.
        assertTrue("red " + red / n + ", blue " + blue / n, red / n > 8 && blue / n < -8);

        tool.findViewById(R.id.ivVideoFilterSave).performClick();
        // Saving is delayed, so one second of looper time lets the posted work run before the wait
        // for the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestMedia.waitFor(() -> shadowOf(tool).peekNextStartedActivity() != null);
        assertEquals(tool.getString(R.string.save_suc), TestMedia.toast());
        assertEquals(HomeActivity.class.getName(), shadowOf(tool).getNextStartedActivity().getComponent().getClassName());
        // The result is copied under its own file name into the public Movies folder.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                new File(VideoFilterActivity.videoPath).getName()).isFile());
    }

    @Test
    public void speedHalvesTheLengthOfPictureAndSound() throws Exception {
        VideoFilterActivity tool = open(R.id.ivEditSpeed);
        // The speed button sets the mode flag before the tool screen starts, and the title follows
        // it.
        assertTrue(VideoFilterActivity.isSpeed);
        assertEquals(tool.getString(R.string.edit_speed), ((TextView) tool.findViewById(R.id.tvVideoFilterTitle)).getText().toString());

        // Choice 2 must halve the four-second clip to about two seconds. This is checked on the
        // container, then on the video stream through probe, then on the audio stream.
        File out = apply(tool, 2);
        assertEquals(2, TestMedia.seconds(out), 0.3);
        assertEquals(2, Double.parseDouble(TestMedia.probe(out, "stream=duration")), 0.3);
        // probe always selects v:0, so the audio stream needs its own ffprobe call.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "a:0", "-show_entries",
                "stream=duration", "-of", "csv=p=0", out.getPath()).start();
        assertEquals(2, Double.parseDouble(new String(p.getInputStream().readAllBytes()).trim()), 0.3);

        tool.findViewById(R.id.ivVideoFilterBack).performClick();
        // Backing out asks for confirmation, and the dialog's right button ends the screen.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.ivDialogDeleteRight).performClick();
        assertTrue(tool.isFinishing());
    }
}
