/*
 * Holds one video's data. The picker builds each one from a media loader entry with collected
 * false. Every field is set once in the constructor; apart from path, each can later be changed
 * directly.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * A video on the device: file path, content uri, size in bytes, name, length in milliseconds and
 * whether it is a favourite. Favourites are stored as a JSON list of these under "MY_COLL". Only
 * path is read-only after construction.
 */
public class MyCollBean {

    @Keep
    private String path;
    public String uri;
    public long size;
    public String name;
    public long duration;
    public boolean collected;

    public MyCollBean(String path, String uri, long size, String name, long duration, boolean collected) {
        this.path = path;
        this.uri = uri;
        this.size = size;
        this.name = name;
        this.duration = duration;
        this.collected = collected;
    }

    public String getPath() {
        return path;
    }
}
