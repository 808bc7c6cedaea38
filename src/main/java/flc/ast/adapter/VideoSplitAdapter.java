/*
 * Shows video segment thumbnails, given as strings passed to Glide, as item_video_split rows with
 * optional delete and change icons. Two public positions drive the icons: selectedPosition shows
 * the delete icon on one row, and changePosition hides the change icon on one row. convert
 * compares each row's adapter position with both only at bind time, so callers must refresh the
 * affected rows after changing either value.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import free.bfq.shengl.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class VideoSplitAdapter extends StkProviderMultiAdapter<String> {

    /**
     * -1 matches no bound row, so no delete icon shows until a caller sets a position.
     */
    public int selectedPosition = -1;
    /**
     * This starts at 0, so at first the first row has no change icon and all the other rows show
     * one.
     */
    public int changePosition = 0;

    public VideoSplitAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(65));
        addItemProvider(new VideoSplitItemProvider());
    }

    public class VideoSplitItemProvider extends BaseItemProvider<String> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video_split;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, String path) {
            ImageView ivVideoSplitItemImg = helper.getView(R.id.ivVideoSplitItemImg);
            Glide.with(getContext()).load(path).into(ivVideoSplitItemImg);

            if (selectedPosition == helper.getAdapterPosition()) {
                helper.getView(R.id.ivVideoSplitItemDelete).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivVideoSplitItemDelete).setVisibility(View.GONE);
            }
            if (changePosition == helper.getAdapterPosition()) {
                helper.getView(R.id.ivVideoSplitItemChange).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.ivVideoSplitItemChange).setVisibility(View.VISIBLE);
            }
        }
    }
}
