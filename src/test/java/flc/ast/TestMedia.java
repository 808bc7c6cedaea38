/*
 * Supplies the media side of the tests. video makes short clips with ffmpeg's lavfi test sources,
 * and probe and seconds read them back with ffprobe. store installs Store under the MediaStore
 * authority, so screens that query videos see those files. waitFor is the shared loop that idles
 * the main looper until a condition holds, for work finished on background threads. Store keeps
 * rows in memory in insertion order with ids from 1, and its delete also removes the file, so
 * tests can check deletion on disk.
 */
package flc.ast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test support: small videos made with ffmpeg, a MediaStore that holds them as a device's store
 * would, and waiting for work that ends on the main looper.
 */
public class TestMedia {

    /** Makes a test-pattern video of the given size ("160x120") and length; with a tone if asked. */
    public static File video(File dir, String name, String size, double seconds, boolean audio) throws Exception {
        File out = new File(dir, name);
        // testsrc draws the picture at 10 frames a second for the given length; e.g. size
        // "160x120" and 4 seconds gives 40 frames.
        List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "testsrc=size=" + size + ":rate=10:duration=" + seconds));
        // A sine tone of the same length, as a second input, becomes the audio stream.
        if (audio) cmd.addAll(List.of("-f", "lavfi", "-i", "sine=duration=" + seconds));
        // -shortest ends the file with the shorter input so picture and sound match, and -y at the
        // start overwrites an existing file of that name.
        cmd.addAll(List.of("-pix_fmt", "yuv420p", "-shortest", out.getPath()));
        // inheritIO shows ffmpeg's errors in the test output, and a non-zero exit fails the test
        // here.
        assertTrue(new ProcessBuilder(cmd).inheritIO().start().waitFor() == 0);
        return out;
    }

    /** Output of ffprobe for one stream entry, e.g. probe(f, "stream=width,height") gives "160x120". */
    public static String probe(File file, String entries) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", entries,
                "-of", "csv=p=0:s=x", file.getPath()).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        return out;
    }

    /** Length in seconds, from the container. */
    public static double seconds(File file) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
                file.getPath()).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        // Throws NumberFormatException if ffprobe printed nothing, as for a file it cannot read.
        return Double.parseDouble(out);
    }

    /** Idles the main looper until the condition holds, for background work that posts back. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 60 seconds with a failed assertion rather than an exception.
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            // Idling first runs whatever the background work has already posted, so a condition
            // made true by those posts is seen in the same round.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The pause gives background threads time to progress between checks.
            Thread.sleep(50);
        }
    }

    /** The text of the latest toast (utilcodex shows it in its own view). */
    public static String toast() {
        TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return text.getText().toString();
    }

    /** Installs a MediaStore holding these videos and returns it. */
    public static Store store(File... videos) throws Exception {
        // Robolectric creates the provider and registers it under the MediaStore authority, so
        // media content URIs resolve to it.
        Store store = Robolectric.setupContentProvider(Store.class, MediaStore.AUTHORITY);
        for (File v : videos) store.add(v);
        return store;
    }

    /** The device's video table: _id, _data, _display_name, _size, duration; delete removes the file too. */
    public static class Store extends ContentProvider {
        /**
         * Each row follows the query's column order: id, path, display name, size in bytes,
         * duration in milliseconds.
         */
        public final List<Object[]> rows = new ArrayList<>();
        private long nextId = 1;

        public void add(File v) throws Exception {
            // The duration is read from the file, e.g. 2.0 seconds becomes 2000 ms. Ids start at 1
            // and only count up, so none is reused.
            rows.add(new Object[]{nextId++, v.getPath(), v.getName(), v.length(), (long) (seconds(v) * 1000)});
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Projection and sort are ignored: every cursor has all five columns and keeps
            // insertion order.
            String[] all = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DURATION};
            MatrixCursor c = new MatrixCursor(all);
            for (Object[] row : rows) {
                // With no selection every row is returned. With one, only rows whose path equals
                // the first argument match, and none do if there are no arguments.
                if (selection == null || args != null && args.length > 0 && row[1].equals(args[0])) c.addRow(row);
            }
            return c;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            long id = ContentUris.parseId(uri);
            for (Object[] row : rows) {
                if ((long) row[0] == id) {
                    // Removing inside the for-each works only because the method returns right
                    // after; another iteration would throw ConcurrentModificationException.
                    rows.remove(row);
                    // The file goes with the row, so a deleted video is gone from disk too.
                    new File((String) row[1]).delete();
                    return 1;
                }
            }
            // An id with no row deletes nothing and reports 0.
            return 0;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the same MIME type.
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts are ignored, and update below changes nothing.
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
