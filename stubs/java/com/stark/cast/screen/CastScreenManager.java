// Stand-in for the cast screen helper library (not served by any registry): holds the cast SDK
// object and forwards its reports to one listener.
package com.stark.cast.screen;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

public class CastScreenManager {

    public static String appId;
    public static String appSecret;
    private static CastScreenManager instance;

    /** The application context. */
    public Context context;
    public Listener listener;
    /** Set by {@link SdkBindListener} once the SDK is bound. */
    public boolean initialized;
    public LelinkSourceSDK lelinkSdk;
    /** The receiver connected to, or null. */
    public LelinkServiceInfo connectedDevice;

    /** What the manager reports; every method does nothing unless overridden. Main thread. */
    public interface Listener {
        default void onBind(boolean success) {
        }

        /** A browse ended with these receivers (maybe none). */
        default void onBrowse(List<LelinkServiceInfo> devices) {
        }

        default void onConnect(LelinkServiceInfo info) {
        }

        default void onDisconnect(LelinkServiceInfo info) {
        }
    }

    public static synchronized CastScreenManager getInstance() {
        if (instance == null) instance = new CastScreenManager();
        return instance;
    }

    private CastScreenManager() {
        context = Utils.getApp();
        lelinkSdk = new LelinkSourceSDK();
        lelinkSdk.setReportListener(new LelinkSourceSDK.ReportListener() {
            @Override
            public void onBrowse(List<LelinkServiceInfo> devices) {
                if (listener != null) listener.onBrowse(devices);
            }

            @Override
            public void onConnect(LelinkServiceInfo info) {
                connectedDevice = info;
                if (listener != null) listener.onConnect(info);
            }

            @Override
            public void onDisconnect(LelinkServiceInfo info) {
                if (connectedDevice == info) connectedDevice = null;
                if (listener != null) listener.onDisconnect(info);
            }
        });
    }
}
