/*
 * Shows StkResBeanExtraData entries carrying a MyStkResMovieExtra as item_home_kind1 rows with a
 * thumbnail, a name and a release-date line. The constructor registers a StkSingleSpanProvider and
 * HomeKind1ItemProvider, and that provider's convert does all the binding for rows of view type 1.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyStkResMovieExtra;

import free.bfq.shengl.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBeanExtraData;

public class HomeKind1Adapter extends StkProviderMultiAdapter<StkResBeanExtraData<MyStkResMovieExtra>> {
    public HomeKind1Adapter() {
        addItemProvider(new StkSingleSpanProvider<>(180));
        addItemProvider(new HomeKind1ItemProvider());
    }

    public class HomeKind1ItemProvider extends BaseItemProvider<StkResBeanExtraData<MyStkResMovieExtra>> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_kind1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, StkResBeanExtraData<MyStkResMovieExtra> item) {
          
            ImageView ivHomeKind1ItemImg = helper.getView(R.id.ivHomeKind1ItemImg);
            // Glide loads the thumbnail URL in the background and sets it on the view when it is
            // ready, scoped to the adapter's context.
            Glide.with(getContext()).load(item.getThumbUrl()).into(ivHomeKind1ItemImg);
            helper.setText(R.id.tvHomeKind1ItemName,item.getName());
            // getExtraData must be non-null here. releaseDate is joined after the localised
            // up_time_text and one space, so a null date prints as the word null.
            helper.setText(R.id.tvHomeKind1ItemDesc,getContext().getString(R.string.up_time_text) + " " + item.getExtraData().releaseDate);

        }
    }
}
