/*
 * Keeps an ordered list of video paths, seeded from the static videoPath and grown through a
 * picker, and plays the clips back to back in one VideoView. A half-second Handler loop keeps the
 * seek bar in step. The user can add, delete, reorder and select clips, then merge them with
 * EditorManager.editor and copy the merged file to public storage. listShow, playPosition,
 * isCreate and savePath are shared by every handler, and each list change resets playback to the
 * first clip. initData uses the adapter that initView creates, so initView must run first.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.ve.EditorManager;
import com.stark.ve.core.IEditorListener;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.VideoSplitAdapter;
import flc.ast.databinding.ActivityVideoSplitBinding;

import free.bfq.shengl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

public class VideoSplitActivity extends BaseAc<ActivityVideoSplitBinding> {

    /**
     * Set before this screen is opened. If it is empty, initData() returns without loading
     * anything.
     */
    public static String videoPath = "";
    /**
     * Duration in milliseconds of the clip now loaded; it is divided by 1000 so the bar's max is
     * in whole seconds.
     */
    private long videoLength;
    /**
     * Built once in tipDialog. Both the back icon and the back key show it, so leaving always
     * needs a confirmation.
     */
    private Dialog myTipDialog;
    private VideoSplitAdapter splitAdapter;
    private final Handler mHandler = new Handler();
    /**
     * True only after a merge succeeds. Every add, delete or swap sets it back to false, so Save
     * refuses until the clips are merged again.
     */
    private boolean isCreate = false;
    /**
     * One list serves as the adapter's data, the playback queue and the merge input, so its order
     * is both play order and merge order.
     */
    private List<String> listShow = new ArrayList<>();
    /**
     * Index into listShow of the clip playing now. Any change to the list resets it to 0.
     */
    private int playPosition = 0;
    /**
     * Output path from the last successful merge. It stays empty until the first merge.
     */
    private String savePath = "";

    // Moves the progress bar along with playback, refreshed every half second.
    private final Runnable mTaskUpdateTime = new Runnable() {
        public void run() {
            // getCurrentPosition is in milliseconds. Dividing by 1000 matches the seconds scale
            // set in setPlayer, so 12 750 ms gives progress 12.
            mDataBinding.sbVideoSplitProgress.setProgress(mDataBinding.videoView.getCurrentPosition() / 1000);
            // The task reposts itself, so the loop runs until stopTime removes it.
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Shows a progress dialog, waits one second, then copies savePath in the background through
     * RxUtil. The emitted empty string only signals the UI callback, which closes the dialog,
     * shows a toast and opens HomeActivity.
     */
    private void saveVideo() {
        showDialog(getString(R.string.save_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        startActivity(HomeActivity.class);
                    }

                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, savePath);
                        emitter.onNext("");
                    }
                });
            }
        }, 1000);
    }

    private void setPlayer() {
        // playPosition must be a valid index here. Callers reset it to 0 or move it forward only
        // while it is below the last index.
        videoLength = MediaUtil.getDuration(listShow.get(playPosition));
        // A 95 400 ms clip sets the max to 95.
        mDataBinding.sbVideoSplitProgress.setMax((int) (videoLength / 1000));
        mDataBinding.videoView.setVideoPath(listShow.get(playPosition));
        // Seeking to 1 ms shows the first frame before playback begins.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting3);
        mDataBinding.videoView.start();
        startTime();
    }

    // Joins the listed videos into a single one.
    private void splitVideo() {
        // Merging needs at least two clips.
        if (listShow.size() < 2) {
            ToastUtils.showShort(R.string.please_sel_two_video);
            return;
        }
        EditorManager.editor.merge(listShow, new IEditorListener() {
            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.split_ing));
            }

            @Override
            public void onFailure(String s) {
                dismissDialog();
                ToastUtils.showShort(R.string.split_def);
            }

            @Override
            public void onSuccess(String s) {
                dismissDialog();

                // Storing the output path and setting isCreate is what makes the Save button work.
                // Playback then restarts from the first clip.
                isCreate = true;
                savePath = s;
                playPosition = 0;
                setPlayer();
            }
        });
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Removes any pending post, so the bar stops where it is.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * The dialog sits at the bottom with an 80 px offset and 90% of the screen width; on a 1080 px
     * wide screen it is 972 px. Both icons send their taps to onClickCallback.
     */
    private void tipDialog() {
        myTipDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myTipDialog.setContentView(inflate);
        myTipDialog.setCancelable(false);
        Window window = myTipDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        p.y = 80;
        window.setAttributes(p);
        ImageView ivDialogDeleteCancel = inflate.findViewById(R.id.ivDialogDeleteCancel);
        ImageView ivDialogDeleteRight = inflate.findViewById(R.id.ivDialogDeleteRight);
        ((TextView) inflate.findViewById(R.id.tvDialogDeleteText)).setText(R.string.dialog_tip_text);
        ivDialogDeleteCancel.setOnClickListener(this);
        ivDialogDeleteRight.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With no starting path the list stays empty and nothing is played.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        listShow.clear();
        listShow.add(videoPath);
        splitAdapter.setList(listShow);
        // changePosition is set to the last index after each list change; here that is 0.
        splitAdapter.changePosition = 0;
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // When the last clip ends, the first clip is loaded paused, the bar goes back to 0
                // and the timer stops. Otherwise the timer stops before the next clip starts, so
                // only one refresh loop runs. With three clips, finishing index 2 goes back to 0
                // idle, and finishing index 0 starts index 1.
                if (playPosition == listShow.size() - 1) {
                    playPosition = 0;
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang3);
                    mDataBinding.sbVideoSplitProgress.setProgress(0);
                    mDataBinding.videoView.setVideoPath(listShow.get(playPosition));
                    stopTime();
                } else {
                    stopTime();
                    playPosition++;
                    setPlayer();
                }
            }
        });
        setPlayer();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivVideoSplitBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon asks for confirmation instead of closing at once.
                myTipDialog.show();
            }
        });
        mDataBinding.ivVideoSplitSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.ivVideoSplitAdd.setOnClickListener(this);
        mDataBinding.tvVideoSplitStart.setOnClickListener(this);
        mDataBinding.rvVideoSplitList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        splitAdapter = new VideoSplitAdapter();
        mDataBinding.rvVideoSplitList.setAdapter(splitAdapter);
        // onItemClickCallback switches on these three view ids.
        splitAdapter.addChildClickViewIds(R.id.ivVideoSplitItemImg, R.id.ivVideoSplitItemDelete, R.id.ivVideoSplitItemChange);
        splitAdapter.setOnItemClickListener(this);
        splitAdapter.setOnItemChildClickListener(this);
        tipDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 matches the request sent by the Add button. The picker returns its path under
        // "VIDEO_PATH".
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // The new clip goes at the end, so the merge order follows the order clips were added.
            // Any earlier merge no longer counts.
            listShow.add(data.getStringExtra("VIDEO_PATH"));
            splitAdapter.setList(listShow);
            splitAdapter.changePosition = listShow.size() - 1;
            isCreate = false;
            playPosition = 0;
            setPlayer();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key shows the same confirmation as the back icon.
        myTipDialog.show();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivDialogDeleteCancel:
                myTipDialog.dismiss();
                break;
            case R.id.ivDialogDeleteRight:
                myTipDialog.dismiss();
                // Confirming closes the screen without saving.
                finish();
                break;
            case R.id.ivVideoSplitAdd:
                SelVideoActivity.isAgain = true;
                // SelVideoActivity.isAgain is set before the picker opens. The picked path comes
                // back in onActivityResult.
                startActivityForResult(new Intent(this, SelVideoActivity.class), 1001);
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
            case R.id.ivVideoSplitSave:
                // Saving needs a merge made after the last list change and a non-empty output
                // path.
                if (!isCreate || TextUtils.isEmpty(savePath)) {
                    ToastUtils.showShort(R.string.please_create_to_save_video);
                    return;
                } else {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang3);
                    mDataBinding.videoView.pause();
                    stopTime();
                    saveVideo();
                }
                break;
            case R.id.tvVideoSplitStart:
                // Playback is paused and the timer stopped before the merge starts.
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang3);
                mDataBinding.videoView.pause();
                stopTime();
                splitVideo();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.ivVideoSplitItemImg:
                // Tapping the selected thumbnail again clears the selection to -1; tapping another
                // one selects it. A full refresh redraws both items.
                if (position == splitAdapter.selectedPosition) {
                    splitAdapter.selectedPosition = -1;
                } else {
                    splitAdapter.selectedPosition = position;
                }
                splitAdapter.notifyDataSetChanged();
                break;
            case R.id.ivVideoSplitItemDelete:
                // The last clip cannot be deleted, so the list never becomes empty and setPlayer
                // always has an index 0.
                if (listShow.size() == 1) {
                    ToastUtils.showShort(R.string.split_tip_text);
                    return;
                }
                listShow.remove(position);
                splitAdapter.setList(listShow);
                splitAdapter.changePosition = listShow.size() - 1;
                isCreate = false;
                playPosition = 0;
                setPlayer();
                break;
            case R.id.ivVideoSplitItemChange:
                // Swaps the clip with the one after it, so [A, B, C] at position 0 becomes [B, A,
                // C].
                Collections.swap(listShow, position, position + 1);
                splitAdapter.setList(listShow);
                isCreate = false;
                playPosition = 0;
                setPlayer();
                break;
        }
    }

    @Override
    public int onCreate() {
        // Layout resource for this screen.
        return R.layout.activity_video_split;
    }

    @Override
    public void onStop() {
        super.onStop();
        // When the screen leaves the foreground, playback pauses, the icon shows play, and the
        // refresh loop stops posting.
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang3);
        mDataBinding.videoView.pause();
        stopTime();
    }
}
