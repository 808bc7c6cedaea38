// Stand-in for the cast SDK (not served by any registry): what is handed to a receiver to play.
package com.hpplay.sdk.source.api;

import android.net.Uri;

/** The media to cast: its type (e.g. 102 for a video) and a local content uri or file path. */
public class LelinkPlayerInfo {
    private int type;
    private Uri localUri;
    private String localPath;

    public void setType(int type) {
        this.type = type;
    }

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
