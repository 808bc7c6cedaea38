/*
 * Plays the item of the static listPlay at playPosition, with previous, next, play/pause and
 * favourite buttons. Favourites are stored through SPUtil under the key "MY_COLL" as a Gson JSON
 * list of MyCollBean. addRecord appends to that list, cancelRecord removes the first entry with a
 * matching path, and markCollected reads it to set the favourite icon. setPlayer handles every
 * track change: it pauses the current video, loads the new path, restarts the 500 ms seek bar loop
 * and refreshes the favourite state. The arrow buttons switch to their end drawables when
 * playPosition reaches either end of the list.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.bean.MyCollBean;
import flc.ast.databinding.ActivityVideoPlayBinding;
import app.ast.utils.MySeekBarView;

import free.bfq.shengl.R;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;

public class VideoPlayActivity extends BaseAc<ActivityVideoPlayBinding> {

    /**
     * Set by the caller together with listPlay before launching. The navigation cases keep it
     * between 0 and size-1.
     */
    public static int playPosition;
    public static List<MyCollBean> listPlay = new ArrayList<>();
    private long videoLength;
    /**
     * Created in initData only when listPlay has items; startTime and stopTime post to it and
     * remove from it.
     */
    private Handler mHandler;
    /**
     * Each tick also re-registers the seek bar's time text, which formats the current position and
     * the total length with TimeUtil.getMmss, for example "01:05/03:20".
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // progress is kept in whole seconds
            mDataBinding.seekBar.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            mDataBinding.seekBar.setSongTimeCallBack(new MySeekBarView.SongTimeCallBack() {
                @Override
                public String getSongTime() {
                    return TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(videoLength);
                }
            });
            mHandler.postDelayed(this, 500);
        }
    };
    /**
     * Whether the current item is stored as a favourite; markCollected resets it on every track
     * change.
     */
    private boolean isColl = false;

    @Override
    public int onCreate() {
        return R.layout.activity_video_play;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this,mDataBinding.container);
        mDataBinding.ivVideoPlayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivVideoPlayColl.setOnClickListener(this);
        mDataBinding.ivVideoPlayLast.setOnClickListener(this);
        mDataBinding.ivVideoPlayNext.setOnClickListener(this);
        mDataBinding.ivVideoPlayStart.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With no items, the handler is not created and nothing plays.
        if (listPlay == null || listPlay.size() == 0) return;
        mHandler = new Handler();
        mDataBinding.seekBar.setTouch(false);
        // An item at either end starts with the same end drawables that the previous and next
        // cases set on reaching the edges.
        if (playPosition == 0)
            mDataBinding.ivVideoPlayLast.setImageResource(R.drawable.shangyizhang2);
        if (playPosition == listPlay.size() - 1)
            mDataBinding.ivVideoPlayNext.setImageResource(R.drawable.xiayizhang2);
        setPlayer();
    }

    private void setPlayer() {
        // An item with an empty path is skipped entirely: the previous video, title and favourite
        // state stay, although playPosition has already moved.
        if (TextUtils.isEmpty(listPlay.get(playPosition).getPath())) return;
        // Pausing and removing the tick loop first ensures only one loop runs after the switch.
        mDataBinding.videoView.pause();
        stopTime();
        mDataBinding.tvVideoPlayName.setText(listPlay.get(playPosition).name);
        // The duration comes from the bean, in milliseconds, and sets both the seek bar maximum
        // and the total time text.
        videoLength = listPlay.get(playPosition).duration;
        mDataBinding.seekBar.setMax((int) (videoLength / 1000));
        mDataBinding.videoView.setVideoPath(listPlay.get(playPosition).getPath());
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mDataBinding.ivVideoPlayStart.setImageResource(R.drawable.bofang2);
                mDataBinding.seekBar.setProgress(0);
                mediaPlayer.seekTo(1);
                stopTime();
            }
        });
        mDataBinding.ivVideoPlayStart.setImageResource(R.drawable.zanting2);
        mDataBinding.videoView.start();
        startTime();
        markCollected();
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            // Flips the flag and icon first, then rewrites the whole stored list to match.
            case R.id.ivVideoPlayColl:
                if (isColl) {
                    isColl = false;
                    mDataBinding.ivVideoPlayColl.setImageResource(R.drawable.sc1);
                    cancelRecord(listPlay.get(playPosition).getPath());
                } else {
                    isColl = true;
                    mDataBinding.ivVideoPlayColl.setImageResource(R.drawable.sc2);
                    addRecord(listPlay.get(playPosition).getPath(), listPlay.get(playPosition).uri,
                        listPlay.get(playPosition).size, listPlay.get(playPosition).name, listPlay.get(playPosition).duration);
                }
                break;
            case R.id.ivVideoPlayLast:
                // At the first item nothing happens. Stepping from index 1 to 0 switches the
                // previous arrow to its end drawable, and any backward step restores the next
                // arrow's normal drawable.
                if (playPosition == 0) return;
                if (playPosition == 1) {
                    mDataBinding.ivVideoPlayLast.setImageResource(R.drawable.shangyizhang2);
                }
                mDataBinding.ivVideoPlayNext.setImageResource(R.drawable.xiayizhang1);
                playPosition--;
                setPlayer();
                break;
            case R.id.ivVideoPlayNext:
                // Mirrors the previous case: at the last item nothing happens, and stepping into
                // the last index switches the next arrow to its end drawable.
                if (playPosition == listPlay.size() - 1) return;
                if (playPosition == listPlay.size() - 2) {
                    mDataBinding.ivVideoPlayNext.setImageResource(R.drawable.xiayizhang2);
                }
                mDataBinding.ivVideoPlayLast.setImageResource(R.drawable.shangyizhang1);
                playPosition++;
                setPlayer();
                break;
            case R.id.ivVideoPlayStart:
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlayStart.setImageResource(R.drawable.bofang2);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoPlayStart.setImageResource(R.drawable.zanting2);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
        }
    }

    /**
     * Appends one bean, flagged true, to the stored list and writes the whole list back. If
     * nothing is stored, or the stored JSON parses to null or an empty list, only the new entry is
     * written. Entries are appended without checking for an existing path.
     */
    private void addRecord(String path, String uri, long size, String name, long duration) {
        showDialog(getString(R.string.add_coll_ing));
        List<MyCollBean> list = new ArrayList<>();
        list.add(new MyCollBean(path, uri, size, name, duration, true));
        String json = SPUtil.getString(mContext, "MY_COLL", "");
        if (!TextUtils.isEmpty(json)) {
            List<MyCollBean> data = GsonUtils.fromJson(json, new TypeToken<List<MyCollBean>>() {
            }.getType());
            if (data != null && data.size() > 0) {
                data.addAll(list);
                SPUtil.putString(mContext, "MY_COLL", GsonUtils.toJson(data));
            } else {
                SPUtil.putString(mContext, "MY_COLL", GsonUtils.toJson(list));
            }
        } else {
            SPUtil.putString(mContext, "MY_COLL", GsonUtils.toJson(list));
        }
        // The dialog closes after a fixed 500 ms, whatever the write took.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        }, 500);
    }

    /**
     * Removes only the first stored entry whose path equals the given one, then writes the
     * remaining list back.
     */
    private void cancelRecord(String path) {
        showDialog(getString(R.string.cancel_coll_ing));
        String json = SPUtil.getString(mContext, "MY_COLL", "");
        if (TextUtils.isEmpty(json)) return;
        List<MyCollBean> list = GsonUtils.fromJson(json, new TypeToken<List<MyCollBean>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++)
                if (list.get(i).getPath().equals(path)) {
                    list.remove(i);
                    break;
                }
            SPUtil.putString(mContext, "MY_COLL", GsonUtils.toJson(list));
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        }, 500);
    }

    /**
     * Starts from not-favourite, then scans the stored list for an entry whose path equals the
     * current item's path and stops at the first match.
     */
    private void markCollected() {
        isColl = false;
        mDataBinding.ivVideoPlayColl.setImageResource(R.drawable.sc1);
        String json = SPUtil.getString(mContext, "MY_COLL", "");
        if (TextUtils.isEmpty(json)) return;
        List<MyCollBean> list = GsonUtils.fromJson(json, new TypeToken<List<MyCollBean>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            for (MyCollBean bean : list) {
                if (bean.getPath().equals(listPlay.get(playPosition).getPath())) {
                    isColl = true;
                    mDataBinding.ivVideoPlayColl.setImageResource(R.drawable.sc2);
                    break;
                }
            }
        }
    }

    /**
     * Pauses on stop so the icon, player and loop agree while the activity is off screen; nothing
     * resumes playback on return.
     */
    @Override
    public void onStop() {
        super.onStop();
        mDataBinding.ivVideoPlayStart.setImageResource(R.drawable.bofang2);
        mDataBinding.videoView.pause();
        stopTime();
    }
}
