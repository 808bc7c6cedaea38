// Stand-in for the stark common library (not served by any registry): copies an app-private
// video to the public Movies folder and registers it with the media scanner.
package stark.common.basic.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileP2pUtil {

    /** @return the path of the public copy (same file name), or null if the copy failed */
    public static String copyPrivateVideoToPublic(Context context, String path) {
        File src = new File(path);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        File dest = new File(dir, src.getName());
        try {
            dir.mkdirs();
            Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return null;
        }
        MediaScannerConnection.scanFile(context, new String[]{dest.getPath()}, null, null);
        return dest.getPath();
    }
}
