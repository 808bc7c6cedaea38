// Stand-in for the stark common library (not served by any registry): uris of media files.
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class UriUtil {

    /**
     * The MediaStore content uri of the video stored at path (matched on the DATA column), else a
     * file uri of path.
     */
    @SuppressWarnings("deprecation")
    public static Uri path2Uri(Context context, String path) {
        Uri table = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = context.getContentResolver().query(table, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(table, cursor.getLong(0));
            }
        }
        return Uri.fromFile(new File(path));
    }

    public static boolean isContentSchemeUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme());
    }
}
