/*
 * Previews a video and lets the user pick a rotation of 90 or 270 degrees and a mirror flag.
 * EditorManager renders the result, and the rendered file can then be copied to public storage.
 * Each successful rotation replaces the static videoPath with its output, so later rotations and
 * the save act on the newest file. isCreate keeps saving blocked until one rotation has succeeded.
 * A confirmation dialog, built once in initView, catches both the back arrow and system back
 * before the activity finishes.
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

import com.blankj.utilcode.util.ToastUtils;
import com.stark.ve.EditorManager;
import com.stark.ve.core.IEditorListener;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityVideoRotateBinding;

import free.bfq.shengl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

public class VideoRotateActivity extends BaseAc<ActivityVideoRotateBinding> {

    /**
     * Static and overwritten on each successful rotation, so it still holds the last output path
     * the next time the activity opens, unless a caller resets it.
     */
    public static String videoPath = "";
    private final Handler mHandler = new Handler();
    private long videoLength;
    private Dialog myTipDialog;

    /**
     * Updates the bar in whole seconds every 500 ms until stopTime removes the pending post, e.g.
     * 62700 ms sets progress 62.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.sbVideoRotate.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);

            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Set to true only in the rotation success callback; saving is refused until then.
     */
    private boolean isCreate = false;
    /**
     * Degrees passed to the editor: 0 until a direction is picked, then 90 for the left button or
     * 270 for the right one.
     */
    private int rotate = 0;
    private boolean isMirror = false;

    /**
     * The copy starts 1000 ms after the saving dialog appears and runs in RxUtil's background
     * callback. The emitted empty string only signals completion to accept, which closes the
     * dialog, shows a toast and opens HomeActivity.
     */
    private void saveVideo() {
        showDialog(getString(R.string.save_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Copies whatever videoPath holds at that moment, which after a rotation
                        // is the editor's output file.
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String event) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        startActivity(HomeActivity.class);
                    }
                });
            }
        }, 1000);
    }

    private void setPlayer() {
        videoLength = MediaUtil.getDuration(videoPath);
        // Bar units are seconds, e.g. a 125300 ms video gives a maximum of 125.
        mDataBinding.sbVideoRotate.setMax((int) (videoLength / 1000));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang3);
                mDataBinding.sbVideoRotate.setProgress(0);
                // Rewinding to 1 ms and stopping the loop let the play button restart the finished
                // video.
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting3);
        mDataBinding.videoView.start();
        startTime();
    }

    /**
     * The parameters shadow the fields of the same names; the caller passes the fields' current
     * values.
     */
    private void startRotate(int rotate, boolean isReflect) {
        EditorManager.editor.rotate(videoPath, rotate, isReflect, new IEditorListener() {
            @Override
            public void onProgress(int progress) {
                // Called on each progress report, so the dialog text is rebuilt with the latest
                // percentage, e.g. ending in 45%.
                showDialog(getString(R.string.rotate_ing) + progress + "%");
            }

            // On failure videoPath and isCreate keep their values, so the preview stays on the
            // previous file.
            @Override
            public void onFailure(String s) {
                dismissDialog();
                ToastUtils.showShort(R.string.rotate_def);
            }

            @Override
            public void onSuccess(String s) {
                dismissDialog();
                isCreate = true;
                // Later rotations start from this output. rotate and isMirror are not reset, so
                // pressing start again applies the same settings to the already rendered file.
                videoPath = s;
                // videoLength and the bar maximum are not recomputed; they keep the values set in
                // setPlayer.
                mDataBinding.videoView.setVideoPath(videoPath);
                mDataBinding.videoView.seekTo(1);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting3);
                mDataBinding.videoView.start();
                startTime();
            }
        });
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_rotate;
    }

    /**
     * Built once and reused. It cannot be cancelled, so only its two buttons close it, and both
     * route to onClickCallback.
     */
    private void tipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myTipDialog.setContentView(view);

        myTipDialog.setCancelable(false);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is 90% of the screen width, e.g. 1080 px gives 972, and sits 80 px up from
        // the bottom edge.
        lp.width = (int) (dm.widthPixels * 0.9);
        lp.y = 80;
        window.setAttributes(lp);

        ImageView ivLeft = view.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivRight = view.findViewById(R.id.ivDialogDeleteRight);
        TextView tvContent = view.findViewById(R.id.tvDialogDeleteText);
        tvContent.setText(R.string.dialog_tip_text);

        ivLeft.setOnClickListener(this);
        ivRight.setOnClickListener(this);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivVideoRotateBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Depends on tipDialog having run at the end of initView, because myTipDialog is
                // created there.
                myTipDialog.show();
            }
        });
        mDataBinding.ivVideoRotateSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.ivVideoRotateLeft90.setOnClickListener(this);
        mDataBinding.ivVideoRotateRight90.setOnClickListener(this);
        mDataBinding.ivVideoRotateImage.setOnClickListener(this);
        mDataBinding.tvVideoRotateStart.setOnClickListener(this);

        tipDialog();
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        setPlayer();
    }

    /**
     * Does not call super, so system back never finishes the activity directly; only the dialog's
     * right button does.
     */
    @Override
    public void onBackPressed() {
        myTipDialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang3);
        mDataBinding.videoView.pause();
        stopTime();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvVideoRotateStart:
                // With no direction chosen and no mirror there is nothing to render, so the click
                // is ignored. A direction alone, or mirror alone with rotate at 0, is enough to
                // proceed.
                if (rotate == 0 && !isMirror) {
                    return;
                }
                // Playback and the update loop stop before rendering; onSuccess restarts both on
                // the new file.
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang3);
                mDataBinding.videoView.pause();
                stopTime();
                startRotate(rotate, isMirror);
                break;
            case R.id.ivVideoRotateLeft90:
                mDataBinding.ivVideoRotateLeft90.setImageResource(R.drawable.zuo901);
                mDataBinding.ivVideoRotateRight90.setImageResource(R.drawable.you902);
                rotate = 90;
                // Choosing a direction also clears isMirror; the mirror button can then turn it
                // back on to combine both.
                isMirror = false;
                break;
            case R.id.ivVideoRotateRight90:
                mDataBinding.ivVideoRotateLeft90.setImageResource(R.drawable.zuo902);
                mDataBinding.ivVideoRotateRight90.setImageResource(R.drawable.you901);
                rotate = 270;
                isMirror = false;
                break;
            case R.id.ivVideoRotateImage:
                // Toggles without touching rotate, so mirroring can be combined with a chosen
                // direction.
                isMirror = !isMirror;
                mDataBinding.ivVideoRotateImage.setImageResource(isMirror ? R.drawable.jingxiang1 : R.drawable.jingxiang2);
                break;
            case R.id.ivVideoPlay:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang3);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting3);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.ivVideoRotateSave:
                // Saving needs a finished rotation; before that only a toast is shown.
                if (!isCreate) {
                    ToastUtils.showShort(R.string.please_create_to_save_video);
                    return;
                }
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang3);
                mDataBinding.videoView.pause();
                stopTime();
                saveVideo();
                break;
            case R.id.ivDialogDeleteCancel:
                myTipDialog.dismiss();
                break;
            // Confirms leaving: closes the dialog and finishes without saving.
            case R.id.ivDialogDeleteRight:
                myTipDialog.dismiss();
                finish();
                break;
        }
    }

}
