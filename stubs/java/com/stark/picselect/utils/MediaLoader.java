// Stand-in for the stark media picker library (not served by any registry): reads the device's
// videos from the MediaStore.
package com.stark.picselect.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

public class MediaLoader {

    /** The videos (type 2, the only type asked for); newest first when the store can sort by date added. */
    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DURATION};
        Cursor c;
        try {
            c = context.getContentResolver().query(uri, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        } catch (RuntimeException e) {
            c = context.getContentResolver().query(uri, columns, null, null, null);
        }
        List<SelectMediaEntity> list = new ArrayList<>();
        if (c == null) return list;
        try {
            while (c.moveToNext()) {
                list.add(new SelectMediaEntity(text(c, columns[1]),
                        ContentUris.withAppendedId(uri, number(c, columns[0])).toString(),
                        number(c, columns[3]), text(c, columns[2]), number(c, columns[4])));
            }
        } finally {
            c.close();
        }
        return list;
    }

    private static String text(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        return i < 0 ? null : c.getString(i);
    }

    private static long number(Cursor c, String column) {
        int i = c.getColumnIndex(column);
        return i < 0 || c.isNull(i) ? 0 : c.getLong(i);
    }
}
