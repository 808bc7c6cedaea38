// Stand-in for the stark common library (not served by any registry): a media file's length,
// read by Debian's ffprobe (MediaMetadataRetriever reads no real files on the JVM host).
package stark.common.basic.utils;

import VideoHandle.EpEditor;

public class MediaUtil {

    /** Duration of the media file at path in ms, 0 if it cannot be read. */
    public static long getDuration(String path) {
        return path == null ? 0 : EpEditor.durationMs(path);
    }
}
