// Stand-in for the stark video editor library (not served by any registry): the listener of an
// edit.
package com.stark.ve.core;

/** Called on the main thread. */
public interface IEditorListener {
    /** @param progress 0 to 100 */
    void onProgress(int progress);

    void onSuccess(String outPath);

    void onFailure(String msg);
}
