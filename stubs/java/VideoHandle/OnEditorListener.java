// Stand-in for the VideoHandle video editing library (not served by any registry): the listener
// of an ffmpeg run.
package VideoHandle;

/** Called on the background thread that runs ffmpeg. */
public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    /** @param progress done part of the run, 0 to 1 */
    void onProgress(float progress);
}
