// Stand-in for the cast screen helper library (not served by any registry): takes the SDK's bind
// report to the manager.
package com.stark.cast.screen;

import com.hpplay.sdk.source.api.IBindSdkListener;

/** Marks the manager initialized on a successful bind and tells its listener. */
public class SdkBindListener implements IBindSdkListener {
    private final CastScreenManager manager;

    public SdkBindListener(CastScreenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBindCallback(boolean success) {
        manager.initialized = success;
        if (manager.listener != null) manager.listener.onBind(success);
    }
}
