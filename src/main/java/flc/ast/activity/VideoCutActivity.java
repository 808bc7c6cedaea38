/*
 * Plays the video at the static videoPath and lets the user pick a crop ratio from a horizontal
 * list and adjust a crop frame over the player. It then crops through EditorManager and can copy
 * the result to public storage. initData starts playback, attaches the layout listener that passes
 * the player's position to MyCutView, and fills the ratio list. The player's prepared callback
 * stores the source pixel size, which getCropValueInfo later uses to scale the frame into video
 * pixels. A 500 ms Handler loop mirrors the play position on the seek bar, and every play, pause,
 * completion and stop starts or removes it. Saving is refused until a crop has succeeded, which
 * sets isCreate and points videoPath at the cropped file.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Rect;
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
import flc.ast.adapter.CutAdapter;
import flc.ast.bean.MyCutBean;
import flc.ast.databinding.ActivityVideoCutBinding;
import app.ast.utils.MyCutView;

import free.bfq.shengl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

public class VideoCutActivity extends BaseAc<ActivityVideoCutBinding> {

    /**
     * Static, so a caller sets it before launching; when it is empty, initData sets nothing up.
     * After a successful crop it holds the cropped file's path, and saving copies that file.
     */
    public static String videoPath = "";
    /**
     * Duration in milliseconds from MediaUtil, divided by 1000 to size the seek bar.
     */
    private long videoLength;
    private final Handler mHandler = new Handler();
    private Dialog myTipDialog;
    /**
     * Reposts itself every 500 ms until stopTime removes it. Each extra post adds a second loop,
     * and one removeCallbacks clears them all.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // progress is kept in whole seconds
            mDataBinding.seekBar.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            mHandler.postDelayed(this, 500);
        }
    };
    /**
     * Stays false until a crop succeeds; the save button checks it.
     */
    private boolean isCreate = false;
    /**
     * Source pixel size, -1 until the player's prepared callback stores the real values.
     */
    public int mVideoOriWidth = -1;
    public int mVideoOriHeight = -1;
    /**
     * Index of the selected ratio item; it starts at 0 to match the first list entry, which is
     * created with selected set to true.
     */
    private int oldPosition = 0;
    private CutAdapter cutAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_video_cut;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);
        // The back arrow and the system back key both open the confirmation dialog instead of
        // leaving directly.
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myTipDialog.show();
            }
        });
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.tvStart.setOnClickListener(this);
        // Runs again whenever a new path is prepared, including after a crop, so later crops scale
        // against the cropped video's size.
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                //设置视频输出宽高
                mVideoOriWidth = mediaPlayer.getVideoWidth();
                mVideoOriHeight = mediaPlayer.getVideoHeight();
            }
        });
        // The dialog is built here because both back handlers call show on it.
        tipDialog();
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) return;
        setPlayer();
        // Runs on each layout pass of the player, so MyCutView's margins follow the player's
        // bounds in its parent. initCutRect then rebuilds the frame, and invalidate redraws it.
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                MyCutView myCutView = mDataBinding.cutView;
                float marginLeft = mDataBinding.videoView.getLeft();
                float marginTop = mDataBinding.videoView.getTop();
                float marginRight = mDataBinding.videoView.getRight() - mDataBinding.videoView.getWidth();
                float marginBottom = mDataBinding.videoView.getBottom() - mDataBinding.videoView.getHeight();
                myCutView.marginLeft = marginLeft;
                myCutView.marginTop = marginTop;
                myCutView.marginRight = marginRight;
                myCutView.marginBottom = marginBottom;
                myCutView.initCutRect();
                myCutView.invalidate();
            }
        });
        // setBili receives the position in this list, so reordering these entries changes which
        // ratio a tap applies. Item 0 uses the bili_text label and starts selected.
        List<MyCutBean> list = new ArrayList<>();
        list.add(new MyCutBean(getString(R.string.bili_text), R.drawable.yuantu1, true));
        list.add(new MyCutBean("1:1", R.drawable.bili1, false));
        list.add(new MyCutBean("1:2", R.drawable.bili2, false));
        list.add(new MyCutBean("1:3", R.drawable.bili3, false));
        list.add(new MyCutBean("2:3", R.drawable.bili4, false));
        list.add(new MyCutBean("3:4", R.drawable.bili5, false));
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        cutAdapter = new CutAdapter();
        mDataBinding.rvList.setAdapter(cutAdapter);
        cutAdapter.setOnItemClickListener(this);
        cutAdapter.setList(list);
    }

    private void setPlayer() {
        // For example, a 95 500 ms clip gives a seek bar maximum of 95, because integer division
        // truncates.
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.seekBar.setMax((int) (videoLength / 1000));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        // On completion the icon returns to play, the bar resets to 0, the player seeks back to 1
        // ms and the loop stops, so the next press of play starts from the beginning.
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
        startTime();
    }

    /**
     * Posts with no delay, so the bar updates at once and then every 500 ms.
     */
    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Builds the leave-confirmation dialog once. It sits at the bottom, 80 px up, and is 90% of
     * the screen width (for example, 972 px on a 1080 px screen). It is not cancelable, so only
     * its two buttons close it.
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
        // Both buttons go to onClickCallback: the cancel one only dismisses, and the other
        // dismisses and finishes the activity.
        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // Also handles the dialog's buttons, because tipDialog registers them with this same
        // callback.
        switch (view.getId()) {
            case R.id.ivDialogDeleteCancel:
                myTipDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                myTipDialog.dismiss();
                finish();
                break;
            case R.id.ivVideoCutSave:
                // Only the crop success path sets isCreate, so saving the untouched source is
                // refused with a toast.
                if (!isCreate) {
                    ToastUtils.showShort(R.string.please_create_to_save_video);
                    return;
                }
                // Playback and the loop are stopped before the save dialog appears; nothing
                // restarts them after saving.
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
            // Pauses and stops the loop before cropping; the success handler restarts both with
            // the cropped file.
            case R.id.tvVideoCutStart:
                mDataBinding.ivPlay.setImageResource(R.drawable.bofang3);
                mDataBinding.videoView.pause();
                stopTime();
                cutVideo();
                break;
        }
    }

    /**
     * Shows a progress dialog and waits one second. It then copies the file at videoPath inside
     * RxUtil's doBackground callback and emits a signal value that accept ignores. accept closes
     * the dialog, shows a toast and opens HomeActivity.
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

    /**
     * Tapping the item that is already selected returns early. Otherwise it clears the old
     * selection, marks the new item, and refreshes only those two rows before passing the index to
     * setBili.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (oldPosition == position) return;
        cutAdapter.getItem(oldPosition).selected = false;
        //刷新指定位置
        cutAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        cutAdapter.getItem(position).selected = true;
        cutAdapter.notifyItemChanged(position);
        mDataBinding.cutView.setBili(position);
    }

    /**
     * Turns the frame from view pixels into video pixels: each edge becomes a fraction of
     * MyCutView's rectangle size, which is then scaled by the source size. For example, frame
     * edges 100, 50, 500 and 350 in a 600×400 rectangle over a 1920×1080 video give fractions
     * 0.1667, 0.125, 0.6667 and 0.75. That yields x 320, y 135, width 1280 and height 810.
     */
    private Rect getCropValueInfo() {
        MyCutView myCutView = mDataBinding.cutView;

        float[] cutArr = myCutView.getCutArr();
        float cutLeft = cutArr[0];
        float cutTop = cutArr[1];
        float cutRight = cutArr[2];
        float cutBottom = cutArr[3];

        int rectWidth = myCutView.getRectWidth();
        int rectHeight = myCutView.getRectHeight();

        float percentLeft = cutLeft / rectWidth;
        float percentTop = cutTop / rectHeight;
        // Holds the width fraction (right edge minus left fraction), not a right edge; the next
        // line holds the height fraction in the same way.
        float percentRight = cutRight / rectWidth - percentLeft;
        float percentBottom = cutBottom / rectHeight - percentTop;

        float trueX = percentLeft * mVideoOriWidth;
        float trueY = percentTop * mVideoOriHeight;
        float trueWidth = percentRight * mVideoOriWidth;
        float trueHeight = percentBottom * mVideoOriHeight;
        // The int casts truncate toward zero, so a value of 319.9 becomes 319.
        return new Rect((int) trueX, (int) trueY, (int) trueWidth, (int) trueHeight);
    }

    /**
     * onProgress shows the dialog again with each new percentage. On success, isCreate is set,
     * videoPath moves to the output and playback restarts. On failure, a toast appears and
     * videoPath is left unchanged.
     */
    private void cutVideo() {
        Rect rect = getCropValueInfo();
        // the rect holds x, y in left/top and the crop width/height in right/bottom
        EditorManager.editor.cropVideo(videoPath, rect.right, rect.bottom, rect.left, rect.top, new IEditorListener() {
            @Override
            public void onProgress(final int progress) {
                showDialog(getString(R.string.crop_ing) + progress + "%");
            }

            @Override
            public void onSuccess(String path) {
                dismissDialog();
                isCreate = true;
                // From here on, a second crop works on the already cropped file, and saving copies
                // this output.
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
                ToastUtils.showShort(R.string.crop_def);
            }
        });
    }

    @Override
    public void onBackPressed() {
        myTipDialog.show();
    }

    /**
     * Pausing on stop keeps the icon, player and loop in agreement while the activity is off
     * screen. Playback does not resume on return until play is pressed.
     */
    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivPlay.setImageResource(R.drawable.bofang3);
        mDataBinding.videoView.pause();
        stopTime();
    }
}
