/*
 * Plays the video at the static videoPath, lets the user stack stickers chosen from a horizontal
 * list onto a view laid over the player, and then burns that layer into the video. Three things
 * are kept in step: the play icon, the VideoView, and a Handler task that moves the seek bar every
 * 500 ms. For that reason each pause path updates all three. The start button hands off to
 * StickerVideoCallback, which reads ivStickerView, videoWidth and videoHeight from this activity,
 * while the save button requires isCreate and then copies videoPath to public storage. Both the
 * back icon and onBackPressed go through a confirm dialog.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.VideoStickerAdapter;
import flc.ast.bean.MyVideoStickerBean;
import flc.ast.databinding.ActivityVideoStickerBinding;

import free.bfq.shengl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

public class VideoStickerActivity extends BaseAc<ActivityVideoStickerBinding> {

    /**
     * Static and shared with StickerVideoCallback, which uses it as the edit source; initData
     * skips all setup while it is empty.
     */
    public static String videoPath = "";
    private Dialog myTipDialog;
    private VideoStickerAdapter stickerAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_video_sticker;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivVideoStickerBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myTipDialog.show();
            }
        });
        mDataBinding.ivVideoStickerSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.tvVideoStickerStart.setOnClickListener(this);
        mDataBinding.rvVideoStickerList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        stickerAdapter = new VideoStickerAdapter();
        mDataBinding.rvVideoStickerList.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener(this);
        // Must run here because the back listener above and onBackPressed both call
        // myTipDialog.show().
        tipDialog();
    }

    @Override
    public void onBackPressed() {
        myTipDialog.show();
    }

    @Override
    public void initData() {
        // With no path, the player, the size listeners and the sticker list are never set up, so
        // videoWidth and videoHeight stay 0.
        if (TextUtils.isEmpty(videoPath)) return;
        setPlayer();
        setSticker();
        // Fifteen fixed entries, each built from two drawables; a tap on an item uses the bean's
        // sticker field.
        List<MyVideoStickerBean> myVideoStickerBeanList=new ArrayList<>();
        myVideoStickerBeanList.add(new MyVideoStickerBean(R.drawable.bq1,R.drawable.bqq1));
        myVideoStickerBeanList.add(new MyVideoStickerBean(R.drawable.bq2,R.drawable.bqq2));
        myVideoStickerBeanList.add(new MyVideoStickerBean(R.drawable.bq3,R.drawable.bqq3));
        myVideoStickerBeanList.add(new MyVideoStickerBean(R.drawable.bq4,R.drawable.bqq4));
        myVideoStickerBeanList.add(new MyVideoStickerBean(R.drawable.bq5,R.drawable.bqq5));
        myVideoStickerBeanList.add(new MyVideoStickerBean(R.drawable.bq6,R.drawable.bqq6));
        myVideoStickerBeanList.add(new MyVideoStickerBean(R.drawable.bq7,R.drawable.bqq7));
        myVideoStickerBeanList.add(new MyVideoStickerBean(R.drawable.bq8,R.drawable.bqq8));
        myVideoStickerBeanList.add(new MyVideoStickerBean(R.drawable.bq9,R.drawable.bqq9));
        myVideoStickerBeanList.add(new MyVideoStickerBean(R.drawable.bq10,R.drawable.bqq10));
        myVideoStickerBeanList.add(new MyVideoStickerBean(R.drawable.bq11,R.drawable.bqq11));
        myVideoStickerBeanList.add(new MyVideoStickerBean(R.drawable.bq12,R.drawable.bqq12));
        myVideoStickerBeanList.add(new MyVideoStickerBean(R.drawable.bq13,R.drawable.bqq13));
        myVideoStickerBeanList.add(new MyVideoStickerBean(R.drawable.bq14,R.drawable.bqq14));
        myVideoStickerBeanList.add(new MyVideoStickerBean(R.drawable.bq15,R.drawable.bqq15));
        stickerAdapter.setList(myVideoStickerBeanList);
    }
    private void setSticker() {
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Stored for StickerVideoCallback, which sizes the overlay to these pixel
                // dimensions.
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
            }
        });
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // On each layout the sticker view is given the video view's width and height, so
                // the captured layer matches the area the video occupies; the cast requires the
                // sticker view to sit in a RelativeLayout.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mDataBinding.ivStickerView.getLayoutParams();
                lp.width = right - left;
                lp.height = bottom - top;
                mDataBinding.ivStickerView.setLayoutParams(lp);
            }
        });
    }

    /**
     * Created while the activity is constructed, so the progress task runs on that thread's
     * looper.
     */
    private final Handler mHandler = new Handler();
    private long videoLength;

    /**
     * The seek bar max and the progress task both count whole seconds, so progress and max use one
     * scale.
     */
    private void setPlayer() {
        videoLength = MediaUtil.getDuration(videoPath);
        // The duration is treated as milliseconds: 65,400 ms gives a max of 65, and a clip under
        // one second gives a max of 0.
        mDataBinding.sbVideo.setMax((int) (videoLength / 1000));
        mDataBinding.videoView.setVideoPath(videoPath);
        //设置视频第一帧为图片
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the icon returns to play, the bar and the video rewind, and
                // ticking stops, so the screen is ready to replay.
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang3);
                mDataBinding.sbVideo.setProgress(0);
                mp.seekTo(1);
                stopTime();
            }
        });
        // Playback starts at once, so the icon shows the pause image.
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting3);
        mDataBinding.videoView.start();
        startTime();
    }

    final void startTime() {
        // The task runs as soon as the looper reaches it, then keeps reposting itself.
        mHandler.post(mTaskUpdateTime);
    }

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // Dividing the position in ms by 1000 gives whole seconds on the same scale as the
            // max; for example, 32,700 ms sets progress 32.
            mDataBinding.sbVideo.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            // Reposts itself every 500 ms until stopTime removes it.
            mHandler.postDelayed(this, 500L);
        }
    };

    private void stopTime() {
        // Removes every pending post of the task, which ends the repeat chain.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private void tipDialog() {
        // The leave-confirm dialog can't be cancelled by back or by an outside tap, so the user
        // must pick one of its two buttons.
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myTipDialog.setContentView(inflate);
        myTipDialog.setCancelable(false);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        // Nine tenths of the screen width, for example 972 px on a 1080 px screen; with bottom
        // gravity, y lifts the dialog 80 px off the bottom edge.
        p.width = (int) (d.widthPixels * 0.9);
        p.y = 80;
        window.setAttributes(p);
        ImageView cancel = inflate.findViewById(R.id.ivDialogDeleteCancel);
        ImageView sure = inflate.findViewById(R.id.ivDialogDeleteRight);
        TextView tv = inflate.findViewById(R.id.tvDialogDeleteText);
        // The dialog_delete layout is reused, with its text replaced by dialog_tip_text.
        tv.setText(R.string.dialog_tip_text);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    /**
     * Video pixel size, 0 until onPrepared fires, and read by StickerVideoCallback.
     */
    int videoWidth;
    int videoHeight;

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivDialogDeleteCancel:
                myTipDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                myTipDialog.dismiss();
                // Confirming closes the screen without saving anything.
                finish();
                break;
            case R.id.ivVideoPlay:
                // Toggles playback and keeps the icon and the progress task in step with it.
                if (mDataBinding.videoView.isPlaying()){
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang3);
                    mDataBinding.videoView.pause();
                    stopTime();
                }else {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting3);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.ivVideoStickerSave:
                // isCreate starts false, so a save is refused with a toast until it is set.
                if (!isCreate) {
                    ToastUtils.showShort(R.string.please_create_to_save_video);
                    return;
                }
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang3);
                mDataBinding.videoView.pause();
                stopTime();
                saveVideo();
                break;
            case R.id.tvVideoStickerStart:
                // Composition goes ahead only when the sticker view's k list exists and has
                // entries.
                boolean sticker = (mDataBinding.ivStickerView.k != null && mDataBinding.ivStickerView.k.size() > 0);
                if (sticker) {
                    // The sticker view's help tool flag is turned off before capture, and after a
                    // 500 ms delay playback is paused and composition starts.
                    mDataBinding.ivStickerView.setShowHelpToolFlag(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang3);
                            mDataBinding.videoView.pause();
                            stopTime();
                            stickerVideo();
                        }
                    },500);
                } else {
                    ToastUtils.showShort(R.string.please_sel_sticker);
                }
                break;
        }
    }

    boolean isCreate = false;

    private void stickerVideo() {
        // StickerVideoCallback reads this activity's fields, so it must be created while the views
        // and video size are still current.
        RxUtil.create(new StickerVideoCallback(this));
    }

    private void saveVideo() {
        // The saving dialog stays up through the 1000 ms delay and the copy, and is dismissed in
        // accept.
        showDialog(getString(R.string.save_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Copies the file at videoPath to public storage; the emitted empty string
                        // only signals that the copy is done.
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String string) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        // After the success toast, the user is sent to HomeActivity.
                        startActivity(HomeActivity.class);
                    }
                });
            }
        },1000);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Decodes the tapped bean's sticker drawable and passes the bitmap to the sticker view;
        // each tap passes a new bitmap.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), stickerAdapter.getItem(position).sticker);
        mDataBinding.ivStickerView.a(bitmap);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping pauses playback and removes the progress task, so the seek bar isn't updated
        // while the screen is hidden, and the icon shows play on return.
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang3);
        mDataBinding.videoView.pause();
        stopTime();
    }
}
