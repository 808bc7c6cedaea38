/*
 * Previews the video at the static videoPath, lets the user pick one option from a horizontal
 * list, runs EditorManager with it, and can then save the result to public storage. initData fills
 * the list with speed factors or ffmpeg filter strings depending on isSpeed, and the chosen row's
 * string goes to editor.speed or editor.filter. A successful edit replaces videoPath with the
 * output file and sets isCreate, which saving requires. While the video plays, a Handler updates
 * the seek bar every 500 ms; startTime and stopTime are paired with start and pause so the update
 * stops when playback does.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.ve.EditorManager;
import com.stark.ve.core.IEditorListener;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.VideoFilterAdapter;
import flc.ast.bean.MyVideoFilterBean;
import flc.ast.databinding.ActivityVideoFilterBinding;

import free.bfq.shengl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Applies a colour filter to the video at the static videoPath, or with isSpeed set, changes its
 * speed: the same screen lists speeds instead of filters. Both statics are set before it starts.
 */
public class VideoFilterActivity extends BaseAc<ActivityVideoFilterBinding> {

    /**
     * Set by the screen that starts this one, and overwritten here by each successful edit, so a
     * second edit works on the first one's output.
     */
    public static String videoPath = "";
    /**
     * Must be set before start. It switches the title, the option list, the editor call, and the
     * progress and error texts.
     */
    public static boolean isSpeed;
    private final Handler mHandler = new Handler();
    private Dialog myTipDialog;
    private VideoFilterAdapter filterAdapter;
    /**
     * Index of the selected row. It starts at 0, matching the first row, which the list builds as
     * selected.
     */
    private int oldPosition = 0;
    /**
     * False until an edit succeeds. While it is false, save refuses with a toast, so an unedited
     * video is not saved.
     */
    private boolean isCreate = false;
    /**
     * Reschedules itself every 500 ms until stopTime removes it. Example: at 12,345 ms played, the
     * bar shows 12.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // progress is kept in whole seconds
            mDataBinding.seekBar.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_filter;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow opens the same confirmation dialog as the system back key.
                myTipDialog.show();
            }
        });
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.tvStart.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        filterAdapter = new VideoFilterAdapter();
        mDataBinding.rvList.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(this);
        // The dialog is built once here; the back arrow and onBackPressed only show it.
        tipDialog();
    }

    @Override
    public void initData() {
        // The title changes even when no video was given.
        if (isSpeed) {
            ((TextView) findViewById(R.id.tvVideoFilterTitle)).setText(R.string.edit_speed);
        }
        // With no path, no player starts and the list stays empty.
        if (TextUtils.isEmpty(videoPath)) return;
        setPlayer();
        // The filter string is an ffmpeg video filter, or for speeds the speed factor.
        List<MyVideoFilterBean> list = new ArrayList<>();
        if (isSpeed) {
            // Exactly one row starts selected, the first, which matches oldPosition 0.
            list.add(new MyVideoFilterBean("0.5", "0.5x", "#2196F3", true));
            list.add(new MyVideoFilterBean("1.5", "1.5x", "#FFC107", false));
            list.add(new MyVideoFilterBean("2", "2x", "#F44336", false));
        } else {
            list.add(new MyVideoFilterBean("hue=s=0", getString(R.string.filter_grey), "#9E9E9E", true));
            list.add(new MyVideoFilterBean("colorbalance=rs=0.4:gs=0.1:bs=-0.4:rm=0.2:gm=0.05:bm=-0.2:rh=0.2:gh=0.05:bh=-0.2", getString(R.string.filter_warm), "#FF9800", false));
            list.add(new MyVideoFilterBean("colorbalance=rs=-0.4:bs=0.4:rm=-0.2:bm=0.2:rh=-0.2:bh=0.2", getString(R.string.filter_cool), "#2196F3", false));
            list.add(new MyVideoFilterBean("negate", getString(R.string.filter_negative), "#673AB7", false));
        }
        filterAdapter.setList(list);
    }

    private void setPlayer() {
        // The duration is divided by 1000, like the position in the update runnable, so the bar's
        // max and its progress share a unit.
        mDataBinding.seekBar.setMax((int) (MediaUtil.getDuration(videoPath) / 1000));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        // At the end of the video, the icon and bar reset, the player goes back to the start and
        // the update stops, so the next play starts over.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mDataBinding.ivPlay.setImageResource(R.drawable.bofang3);
                mDataBinding.seekBar.setProgress(0);
                mediaPlayer.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivPlay.setImageResource(R.drawable.zanting3);
        mDataBinding.videoView.start();
        // Playback starts as soon as the video is loaded.
        startTime();
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Builds the leave-confirmation dialog: at the bottom, 80 px above the edge, 90% of the
     * display width (972 px on a 1080 px screen), and not cancellable, so only its two buttons
     * close it.
     */
    private void tipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myTipDialog.setContentView(inflate);
        myTipDialog.setCancelable(false);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (d.widthPixels * 0.9);
        params.y = 80;
        window.setAttributes(params);
        ImageView ivDialogDeleteCancel = inflate.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = inflate.findViewById(R.id.ivDialogDeleteRight);
        TextView tvDialogDeleteText = inflate.findViewById(R.id.tvDialogDeleteText);
        tvDialogDeleteText.setText(R.string.dialog_tip_text);
        // Both buttons route to onClickCallback: cancel only closes the dialog, and confirm closes
        // it and finishes the activity.
        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivDialogDeleteCancel:
                myTipDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                myTipDialog.dismiss();
                finish();
                break;
            case R.id.ivVideoFilterSave:
                // Saving is refused until an edit has produced a new file. After that, playback
                // and the update stop before the copy starts.
                if (!isCreate) {
                    ToastUtils.showShort(R.string.please_create_to_save_video);
                    return;
                }
                mDataBinding.ivPlay.setImageResource(R.drawable.bofang3);
                mDataBinding.videoView.pause();
                stopTime();
                saveVideo();
                break;
            case R.id.ivVideoPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.bofang3);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivPlay.setImageResource(R.drawable.zanting3);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            // Playback and the update stop before the edit, so the preview does not run while the
            // editor works.
            case R.id.tvVideoFilterStart:
                mDataBinding.ivPlay.setImageResource(R.drawable.bofang3);
                mDataBinding.videoView.pause();
                stopTime();
                editVideo();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Tapping the selected row again does nothing. Otherwise the old row is cleared, the new
        // one is marked, and only those two rows are redrawn.
        if (oldPosition == position) return;
        filterAdapter.getItem(oldPosition).selected = false;
        filterAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        filterAdapter.getItem(position).selected = true;
        filterAdapter.notifyItemChanged(position);
    }

    private void editVideo() {
        // The selected row's string: a speed such as "1.5" is parsed to 1.5f, and a filter string
        // is passed on unchanged.
        String choice = filterAdapter.getItem(oldPosition).getFilter();
        IEditorListener listener = new IEditorListener() {
            @Override
            public void onProgress(int progress) {
                // progress is appended as a whole number, so 42 shows the speed or filter text
                // followed by 42%.
                showDialog(getString(isSpeed ? R.string.speed_ing : R.string.filter_ing) + progress + "%");
            }

            @Override
            public void onSuccess(String path) {
                dismissDialog();
                isCreate = true;
                // The output becomes both the preview and the input for any further edit or for
                // the save.
                videoPath = path;
                mDataBinding.videoView.setVideoPath(videoPath);
                mDataBinding.videoView.seekTo(1);
                mDataBinding.ivPlay.setImageResource(R.drawable.zanting3);
                mDataBinding.videoView.start();
                startTime();
            }

            @Override
            public void onFailure(String msg) {
                dismissDialog();
                ToastUtils.showShort(isSpeed ? R.string.speed_def : R.string.filter_def);
            }
        };
        if (isSpeed) {
            EditorManager.editor.speed(videoPath, Float.parseFloat(choice), listener);
        } else {
            EditorManager.editor.filter(videoPath, choice, listener);
        }
    }

    /**
     * Shows the saving dialog and waits one second on the main thread. It then copies videoPath to
     * public storage in doBackground, and in accept closes the dialog, shows a toast and starts
     * HomeActivity.
     */
    private void saveVideo() {
        showDialog(getString(R.string.save_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                        // The empty string only signals that the copy is done; accept ignores it.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        startActivity(HomeActivity.class);
                    }
                });
            }
        }, 1000);
    }

    @Override
    public void onBackPressed() {
        // The system back key shows the confirmation instead of closing the screen at once.
        myTipDialog.show();
    }

    @Override
    public void onStop() {
        // Leaving the screen pauses playback and the update and shows the play icon, so on return
        // the user must tap to resume.
        super.onStop();
        mDataBinding.ivPlay.setImageResource(R.drawable.bofang3);
        mDataBinding.videoView.pause();
        stopTime();
    }
}
