// Stand-in for the cast SDK (not served by any registry). A cast receiver is a device, so this is a
// plain stand-in with no protocol: browsing "finds" the receivers named by the system property
// cast.receivers (comma-separated; by default one named after this machine), connect and
// disconnect are recorded and reported back on the main thread, and play keeps what it was handed.
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LelinkSourceSDK {

    /** Delay after which a browse reports what it found and ends. */
    public static final long BROWSE_MILLIS = 1000;

    /** Reports of browse, connect and disconnect, all on the main thread. */
    public interface ReportListener {
        void onBrowse(List<LelinkServiceInfo> devices);

        void onConnect(LelinkServiceInfo info);

        void onDisconnect(LelinkServiceInfo info);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Receivers seen so far by name, so each browse hands back the same objects (and state). */
    private final Map<String, LelinkServiceInfo> receivers = new LinkedHashMap<>();
    private ReportListener reportListener;
    private LelinkServiceInfo connected;
    private LelinkPlayerInfo lastPlayed;

    private final Runnable browseEnd = new Runnable() {
        @Override
        public void run() {
            List<LelinkServiceInfo> found = new ArrayList<>();
            for (String name : receiverNames()) {
                LelinkServiceInfo info = receivers.get(name);
                if (info == null) {
                    info = new LelinkServiceInfo(name);
                    receivers.put(name, info);
                }
                found.add(info);
            }
            if (reportListener != null) reportListener.onBrowse(found);
        }
    };

    public void setReportListener(ReportListener reportListener) {
        this.reportListener = reportListener;
    }

    /** Binds with the app's credentials; fails when either is empty. */
    public void bindSdk(Context context, String appId, String appSecret, final IBindSdkListener listener) {
        final boolean success = appId != null && !appId.isEmpty() && appSecret != null && !appSecret.isEmpty();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onBindCallback(success);
            }
        });
    }

    /** Starts a browse (restarting one in progress); its results come after BROWSE_MILLIS. */
    public void startBrowse() {
        mainHandler.removeCallbacks(browseEnd);
        mainHandler.postDelayed(browseEnd, BROWSE_MILLIS);
    }

    /** Cancels a pending browse: no results are reported for it. */
    public void stopBrowse() {
        mainHandler.removeCallbacks(browseEnd);
    }

    public void connect(final LelinkServiceInfo info) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (connected != null && connected != info) connected.setConnect(false);
                connected = info;
                info.setConnect(true);
                if (reportListener != null) reportListener.onConnect(info);
            }
        });
    }

    public void disconnect(final LelinkServiceInfo info) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (connected == info) connected = null;
                info.setConnect(false);
                if (reportListener != null) reportListener.onDisconnect(info);
            }
        });
    }

    /** Hands the media to the connected receiver; it is kept as {@link #getLastPlayed()}. */
    public void startPlayMedia(LelinkPlayerInfo info) {
        lastPlayed = info;
    }

    /** The last media handed to a receiver, or null. */
    public LelinkPlayerInfo getLastPlayed() {
        return lastPlayed;
    }

    /** Names from the system property cast.receivers, else this machine's host name. */
    private static List<String> receiverNames() {
        List<String> names = new ArrayList<>();
        String setting = System.getProperty("cast.receivers");
        if (setting != null) {
            for (String name : setting.split(",")) {
                if (!name.trim().isEmpty()) names.add(name.trim());
            }
            return names;
        }
        String host;
        try {
            host = InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            host = "localhost";
        }
        names.add(host);
        return names;
    }
}
