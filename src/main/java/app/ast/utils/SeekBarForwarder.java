/*
 * Relays each SeekBar change callback to the ProgressListener currently stored on the given
 * MySeekBarView.
 */
package app.ast.utils;

import android.widget.SeekBar;

public class SeekBarForwarder implements SeekBar.OnSeekBarChangeListener {
    public final MySeekBarView view;

    public SeekBarForwarder(MySeekBarView view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The listener is read on every callback, so one set or replaced after construction takes
        // effect at once; while it is null the event is dropped.
        MySeekBarView.ProgressListener listener = view.progressListener;
        if (listener != null) {
            listener.onProgressChanged(seekBar, progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        MySeekBarView.ProgressListener listener = view.progressListener;
        if (listener != null) {
            listener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        MySeekBarView.ProgressListener listener = view.progressListener;
        if (listener != null) {
            listener.onStopTrackingTouch(seekBar);
        }
    }
}
