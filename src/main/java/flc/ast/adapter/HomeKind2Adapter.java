/*
 * Renders StkResBeanExtraData entries with MyStkResMovieExtra data as item_home_kind2 rows, with
 * the same three fields as the first home adapter: thumbnail, name and release date.
 * HomeKind2ItemProvider is registered after a StkSingleSpanProvider in the constructor and binds
 * every row of view type 1 in convert.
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

public class HomeKind2Adapter extends StkProviderMultiAdapter<StkResBeanExtraData<MyStkResMovieExtra>> {
    public HomeKind2Adapter() {
        addItemProvider(new StkSingleSpanProvider<>(290));
        addItemProvider(new HomeKind2ItemProvider());
    }

    public class HomeKind2ItemProvider extends BaseItemProvider<StkResBeanExtraData<MyStkResMovieExtra>> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home_kind2;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, StkResBeanExtraData<MyStkResMovieExtra> item) {
        
            ImageView ivHomeKind2ItemImg = helper.getView(R.id.ivHomeKind2ItemImg);
            // Glide fetches the thumbnail asynchronously. The image appears once it has loaded,
            // and the request is tied to the lifecycle of the adapter's context.
            Glide.with(getContext()).load(item.getThumbUrl()).into(ivHomeKind2ItemImg);
            helper.setText(R.id.tvHomeKind2ItemName,item.getName());
            // The text is the up_time_text string, one space, then releaseDate. A null extra-data
            // object throws here, and a null date is printed as null.
            helper.setText(R.id.tvHomeKind2ItemDesc,getContext().getString(R.string.up_time_text) + " " + item.getExtraData().releaseDate);

        }
    }
}
