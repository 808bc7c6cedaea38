// Stand-in for the cast SDK (not served by any registry): a cast receiver found by browsing.
package com.hpplay.sdk.source.browse.api;

/** A cast receiver: its name, and whether the app is connected to it. */
public class LelinkServiceInfo {
    private final String name;
    private boolean connect;

    public LelinkServiceInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }
}
