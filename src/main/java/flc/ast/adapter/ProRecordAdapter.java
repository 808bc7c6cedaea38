/*
 * Lists processing records (MyProRecordBean) as item_pro_record rows, each with an image loaded
 * from the record's path and the record's date text. ProRecordItemProvider is registered after a
 * StkSingleSpanProvider and binds each row of view type 1.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyProRecordBean;

import free.bfq.shengl.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ProRecordAdapter extends StkProviderMultiAdapter<MyProRecordBean> {
    public ProRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(180));
        addItemProvider(new ProRecordItemProvider());
    }

    public class ProRecordItemProvider extends BaseItemProvider<MyProRecordBean>{
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pro_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyProRecordBean data) {
            ImageView ivProRecordItemImg = helper.getView(R.id.ivProRecordItemImg);
            // Glide loads from the path asynchronously. A new load on a recycled view replaces any
            // earlier request for that view.
            Glide.with(getContext()).load(data.getPath()).into(ivProRecordItemImg);
            // The date string is placed unchanged into the view named for length.
            helper.setText(R.id.tvProRecordItemLength,data.date);
        }
    }
}
