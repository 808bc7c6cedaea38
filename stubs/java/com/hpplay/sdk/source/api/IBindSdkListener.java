// Stand-in for the cast SDK (not served by any registry): the report of binding the SDK.
package com.hpplay.sdk.source.api;

/** Told on the main thread whether the SDK was bound. */
public interface IBindSdkListener {
    void onBindCallback(boolean success);
}
