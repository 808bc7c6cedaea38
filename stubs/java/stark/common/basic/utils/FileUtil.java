// Stand-in for the stark common library (not served by any registry): new file paths in the app's
// files folder (PathUtils.getInternalAppFilesPath(), the folder "/myTemp" is made under).
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class FileUtil {
    private static int sequence;

    /**
     * A path that no file has yet, in the folder dir (e.g. "/myTemp") of the app's files folder,
     * ending in ext (e.g. ".png"). The folder is made if missing; the file is not.
     */
    public static synchronized String generateFilePath(String dir, String ext) {
        File folder = new File(PathUtils.getInternalAppFilesPath() + dir);
        folder.mkdirs();
        File file;
        do {
            file = new File(folder, System.currentTimeMillis() + "_" + (sequence++) + ext);
        } while (file.exists());
        return file.getPath();
    }
}
