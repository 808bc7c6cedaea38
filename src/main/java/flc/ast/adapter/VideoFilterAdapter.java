/*
 * Shows video filter choices (MyVideoFilterBean) as item_video_filter rows, each with a title, a
 * preview tinted with the filter colour and a marker for the selected filter.
 * VideoFilterItemProvider binds every row of view type 1. The adapter only reads title, color and
 * selected, so a caller changes the selection by updating the beans and then refreshing the rows.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyVideoFilterBean;

import free.bfq.shengl.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class VideoFilterAdapter extends StkProviderMultiAdapter<MyVideoFilterBean> {
    public VideoFilterAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(70));
        addItemProvider(new VideoFilterItemProvider());
    }

    public class VideoFilterItemProvider extends BaseItemProvider<MyVideoFilterBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video_filter;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyVideoFilterBean obj) {
            helper.setText(R.id.tvVideoFilterItemName, obj.title);
            // ImageFilterView is a ConstraintLayout image view, so the standard ImageView colour
            // filter applies to it.
            ImageFilterView ivVideoFilterItemImg = helper.getView(R.id.ivVideoFilterItemImg);
            // color must be a colour string that Color.parseColor accepts, such as "#RRGGBB" or
            // "#AARRGGBB". Anything else throws IllegalArgumentException while binding. LIGHTEN
            // keeps the lighter of image and colour per channel.
            ivVideoFilterItemImg.setColorFilter(Color.parseColor(obj.color), PorterDuff.Mode.LIGHTEN);

            // Both branches are needed because rows are recycled. GONE also removes the marker
            // from the layout instead of only hiding it.
            if (obj.selected) {
                helper.getView(R.id.ivVideoFilterItemSel).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ivVideoFilterItemSel).setVisibility(View.GONE);
            }
        }
    }
}
