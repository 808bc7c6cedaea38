/*
 * Plays a local video in a VideoView while casting the same file to a screen-cast receiver, then
 * logs the cast in shared preferences. The caller sets the static videoPath before launch.
 * initData runs setPlayer, proVideo and addRecord in that order, and does nothing if the path is
 * empty. A Handler loop driven by mTaskUpdateTime keeps the seek bar in step with playback.
 * startTime starts the loop, and stopTime ends it on pause, on completion and in onStop.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.FileUtils;
import com.google.gson.reflect.TypeToken;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.stark.cast.screen.CastScreenManager;

import flc.ast.BaseAc;
import flc.ast.bean.MyProRecordBean;
import flc.ast.databinding.ActivityVideoProBinding;
import app.ast.utils.MySeekBarView;

import free.bfq.shengl.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.UriUtil;

public class VideoProActivity extends BaseAc<ActivityVideoProBinding> {

    /**
     * Static, so it keeps its value across launches until a caller replaces it.
     */
    public static String videoPath = "";
    private long videoLength;
    private final Handler mHandler = new Handler();
    private CastScreenManager mCastScreenManager;

    /**
     * Runs every 500 ms and turns the position into whole seconds for the bar, e.g. 62700 ms gives
     * 62. It also supplies the bar text: current position and total length, each formatted by
     * TimeUtil.getMmss, joined by a slash. It reposts itself until stopTime removes the pending
     * post.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.sbVideo.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            mDataBinding.sbVideo.setSongTimeCallBack(new MySeekBarView.SongTimeCallBack() {
                @Override
                public String getSongTime() {
                    return TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(videoLength);
                }
            });
            mHandler.postDelayed(this, 500);
        }
    };

    //追加投屏记录并保存到SP
    private void addRecord() {
        // The new record sits in its own one-item list, so it can either be appended or written
        // alone.
        List<MyProRecordBean> beans = new ArrayList<>();
        beans.add(new MyProRecordBean(videoPath, TimeUtil.getMmss(videoLength)));
        String string = SPUtil.getString(mContext, "MY_PRO", "");
        if (!TextUtils.isEmpty(string)) {
            // If the stored JSON parses to a non-empty list, the record is added at the end, e.g.
            // two stored entries become three. A null or empty parse falls back to writing only
            // the new record. No duplicate check is made, so the same path is appended on every
            // cast.
            List<MyProRecordBean> list = GsonUtils.fromJson(string, new TypeToken<List<MyProRecordBean>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                list.addAll(beans);
                SPUtil.putString(mContext, "MY_PRO", GsonUtils.toJson(list));
            } else {
                SPUtil.putString(mContext, "MY_PRO", GsonUtils.toJson(beans));
            }
        } else {
            SPUtil.putString(mContext, "MY_PRO", GsonUtils.toJson(beans));
        }
    }

    /**
     * Content-scheme Uris are handed over as a Uri, and any other string as a plain file path,
     * e.g. /sdcard/a.mp4. This needs mCastScreenManager, which initView sets.
     */
    private void proVideo(String path) {
        LelinkPlayerInfo info = new LelinkPlayerInfo();
        info.setType(102);
        Uri uri = Uri.parse(path);

        if (UriUtil.isContentSchemeUri(uri)) {
            info.setLocalUri(uri);
        } else {
            info.setLocalPath(path);
        }
        mCastScreenManager.lelinkSdk.startPlayMedia(info);
    }

    private void setPlayer() {
        mDataBinding.tvVideoProTitle.setText(FileUtils.getFileName(videoPath));
        videoLength = MediaUtil.getDuration(videoPath);
        // Bar units are seconds, e.g. a 125300 ms video gives a maximum of 125.
        mDataBinding.sbVideo.setMax((int) (videoLength / 1000));
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        // On completion the listener resets the bar, seeks back to 1 ms and stops the loop, so the
        // play button can replay the video from the start.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang3);
                mDataBinding.sbVideo.setProgress(0);
                mp.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting3);
        mDataBinding.videoView.start();
        startTime();
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_pro;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivVideoProBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        // Must be set before initData runs, because proVideo calls through it.
        mCastScreenManager = CastScreenManager.getInstance();
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        setPlayer();
        proVideo(videoPath);
        addRecord();
    }

    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang3);
        mDataBinding.videoView.pause();
        // Ends the update loop so it stops posting while the activity is not visible.
        stopTime();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivVideoPlay) {
            // The toggle follows the player's actual state, swapping the drawable and starting or
            // stopping the update loop to match.
            if (mDataBinding.videoView.isPlaying()) {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang3);
                mDataBinding.videoView.pause();
                stopTime();
            } else {
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting3);
                mDataBinding.videoView.start();
                startTime();
            }
        }
    }

}
