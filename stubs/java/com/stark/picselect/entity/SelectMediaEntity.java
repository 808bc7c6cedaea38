// Stand-in for the stark media picker library (not served by any registry): one row of the
// MediaStore.
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private final String path;
    private final String uri;
    private final long size;
    private final String mediaName;
    private final long duration;
    private boolean checked;

    public SelectMediaEntity(String path, String uri, long size, String mediaName, long duration) {
        this.path = path;
        this.uri = uri;
        this.size = size;
        this.mediaName = mediaName;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    /** The row's content uri as a string. */
    public String getUri() {
        return uri;
    }

    public long getSize() {
        return size;
    }

    public String getMediaName() {
        return mediaName;
    }

    /** Length in ms. */
    public long getDuration() {
        return duration;
    }

    public boolean isChecked() {
        return checked;
    }
}
