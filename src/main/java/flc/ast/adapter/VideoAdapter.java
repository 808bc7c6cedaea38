/*
 * Multi-type list adapter for MyCollBean rows: the constructor registers a StkSingleSpanProvider
 * and VideoItemProvider, which binds each row of item_video. convert loads the thumbnail from the
 * file path, formats the size, picks the collect icon from the collected flag, and uses pickOnly
 * to show or hide the action buttons.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyCollBean;

import free.bfq.shengl.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.TimeUtil;

/**
 * The device's videos: a thumbnail, the name, size and length, and share, collect and delete
 * buttons. The collect button shows the row's collected flag; a picker's rows show no buttons.
 */
public class VideoAdapter extends StkProviderMultiAdapter<MyCollBean> {

    /**
     * Index of the last row, set by the list's owner after each load.
     */
    public int lastPosition;

    /**
     * Set by a picker: rows show only what a pick needs, without share, collect and delete.
     */
    public boolean pickOnly;

    public VideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(100));
        addItemProvider(new VideoItemProvider());
    }

    public class VideoItemProvider extends BaseItemProvider<MyCollBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyCollBean item) {
            ImageView ivVideoItemImg = helper.getView(R.id.ivVideoItemImg);
            // Glide loads a frame from the video file at the path as the thumbnail.
            Glide.with(getContext()).load(item.getPath()).into(ivVideoItemImg);
            helper.setText(R.id.tvVideoItemName, item.name);
            // ConvertUtils picks a fitting unit for the byte count, so 5,242,880 bytes is shown in
            // MB after the size label.
            helper.setText(R.id.tvVideoItemSize, getContext().getString(R.string.size_text) + " " + ConvertUtils.byte2FitMemorySize(item.size));
            helper.setText(R.id.tvVideoItemLength, TimeUtil.getMmss(item.duration));
            helper.setImageResource(R.id.ivVideoItemColl, item.collected ? R.drawable.sc2 : R.drawable.sc1);
            // Visibility is set both ways on every bind, so a reused row view never keeps another
            // mode's buttons.
            int buttons = pickOnly ? View.GONE : View.VISIBLE;
            helper.getView(R.id.ivVideoItemShare).setVisibility(buttons);
            helper.getView(R.id.ivVideoItemColl).setVisibility(buttons);
            helper.getView(R.id.ivVideoItemDelete).setVisibility(buttons);
        }
    }
}
