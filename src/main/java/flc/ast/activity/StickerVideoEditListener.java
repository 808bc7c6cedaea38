/*
 * Receives the sticker editor's success, failure and progress reports and applies each one to the
 * VideoStickerActivity held by callback. Each report touches views, the dialog and the activity's
 * fields, so each is wrapped in runOnUiThread. newPath is fixed at construction, so one listener
 * serves one edit.
 */
package flc.ast.activity;

import VideoHandle.OnEditorListener;

import com.blankj.utilcode.util.ToastUtils;

import free.bfq.shengl.R;

/**
 * Follows the overlay of the sticker layer on the video. The editor reports from its own thread,
 * so each report is handed to the activity's UI thread. On success the new file becomes the
 * screen's video and plays.
 */
public class StickerVideoEditListener implements OnEditorListener {
    private final StickerVideoCallback callback;
    private final String newPath;

    public StickerVideoEditListener(StickerVideoCallback callback, String newPath) {
        this.callback = callback;
        this.newPath = newPath;
    }

    @Override
    public void onSuccess() {
        // The activity is read from callback on each report and captured as final so the Runnable
        // can use it.
        final VideoStickerActivity activity = callback.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissDialog();
                // Marks that an edited file now exists for this screen.
                activity.isCreate = true;
                VideoStickerActivity.videoPath = newPath;
                activity.mDataBinding.videoView.setVideoPath(newPath);
                // The player is pointed at the new file and moved to its start before playback and
                // the progress tick resume.
                activity.mDataBinding.videoView.seekTo(1);
                activity.mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting3);
                activity.mDataBinding.videoView.start();
                activity.startTime();
            }
        });
    }

    @Override
    public void onFailure() {
        final VideoStickerActivity activity = callback.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissDialog();
                ToastUtils.showShort(R.string.sticker_def);
            }
        });
    }

    @Override
    public void onProgress(final float progress) {
        final VideoStickerActivity activity = callback.activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // progress is a fraction: 0.375 becomes 37.5 and the int cast drops the rest, so
                // the dialog shows 37%.
                activity.showDialog(activity.getString(R.string.sticker_ing) + (int) (progress * 100) + "%");
            }
        });
    }
}
