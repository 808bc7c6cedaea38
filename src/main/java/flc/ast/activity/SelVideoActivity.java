/*
 * Loads the device's media into a list and, when a row is picked, either returns the row's path or
 * hands it to one editing screen. initData builds a MyCollBean with collected false for each
 * loaded entry, keeping the loader's order, and fills the adapter in accept. The pick handler
 * reads the statics isAgain and kind, which the caller must set before starting. It passes the
 * path through the target screen's static videoPath before starting that screen.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;
import com.stark.picselect.utils.MediaLoader;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoAdapter;
import flc.ast.bean.MyCollBean;
import flc.ast.databinding.ActivitySelVideoBinding;

import free.bfq.shengl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Lists the device's videos to pick one. The caller sets the statics before starting: with isAgain
 * the pick goes back to the caller as "VIDEO_PATH", otherwise kind picks the tool that opens on it
 * (1 speed, 2 rotate, 3 merge, 4 cut, 5 filter, 6 stickers, 7 cast).
 */
public class SelVideoActivity extends BaseAc<ActivitySelVideoBinding> {

    /**
     * Static, so it keeps its value across launches: a caller that leaves it true from an earlier
     * start gets the return-path behaviour again.
     */
    public static boolean isAgain;
    public static int kind;
    private VideoAdapter videoAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_video;
    }

    @Override
    public void initView() {
        mDataBinding.ivSelVideoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.rvSelVideoList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        videoAdapter = new VideoAdapter();
        // Rows in the picker show no share, collect or delete buttons.
        videoAdapter.pickOnly = true;
        mDataBinding.rvSelVideoList.setAdapter(videoAdapter);
        // Only taps on a row's rlVideoItemPlay view are reported, through the child click
        // listener.
        videoAdapter.addChildClickViewIds(R.id.rlVideoItemPlay);
        videoAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<MyCollBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MyCollBean>> emitter) {
                List<MyCollBean> dataList = new ArrayList<>();
                // The list built in doBackground reaches accept through emitter.onNext.
                for (SelectMediaEntity media : MediaLoader.loadMedia(mContext, 2)) {
                    dataList.add(new MyCollBean(media.getPath(), media.getUri(), media.getSize(), media.getMediaName(), media.getDuration(), false));
                }
                emitter.onNext(dataList);
            }

            @Override
            public void accept(List<MyCollBean> list) {
                videoAdapter.setList(list);
                // When no media is found, the no-data text replaces the empty list.
                mDataBinding.tvSelVideoNoData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        String path = videoAdapter.getItem(position).getPath();
        // With isAgain set, the path goes back as the VIDEO_PATH extra with RESULT_OK, and no tool
        // opens.
        if (isAgain) {
            setResult(RESULT_OK, new Intent().putExtra("VIDEO_PATH", path));
            finish();
            return;
        }
        // Example: kind 4 sets VideoCutActivity.videoPath to the picked path and starts that
        // screen. A kind outside 1 to 7 matches no case, and the picker only closes.
        switch (kind) {
            case 1:
            case 5:
                // Speed reuses the filter screen, which lists speeds when isSpeed is set.
                VideoFilterActivity.isSpeed = kind == 1;
                VideoFilterActivity.videoPath = path;
                startActivity(VideoFilterActivity.class);
                break;
            case 2:
                VideoRotateActivity.videoPath = path;
                startActivity(VideoRotateActivity.class);
                break;
            case 3:
                VideoSplitActivity.videoPath = path;
                startActivity(VideoSplitActivity.class);
                break;
            case 4:
                VideoCutActivity.videoPath = path;
                startActivity(VideoCutActivity.class);
                break;
            case 6:
                VideoStickerActivity.videoPath = path;
                startActivity(VideoStickerActivity.class);
                break;
            case 7:
                VideoProActivity.videoPath = path;
                startActivity(VideoProActivity.class);
                break;
        }
        // The picker closes after starting a tool, so backing out of the tool does not return to
        // the picker.
        finish();
    }
}
