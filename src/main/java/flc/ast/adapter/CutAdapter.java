/*
 * Binds MyCutBean items into item_cut rows for a RecyclerView. The constructor registers a
 * StkSingleSpanProvider and then CutItemProvider. Rows of view type 1 go to CutItemProvider, whose
 * convert fills in the icon and name and shows the bean's selected state.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyCutBean;

import free.bfq.shengl.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CutAdapter extends StkProviderMultiAdapter<MyCutBean> {

    public CutAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(72));
        addItemProvider(new CutItemProvider());
    }

    public class CutItemProvider extends BaseItemProvider<MyCutBean>{
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_cut;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, MyCutBean data) {
            helper.setImageResource(R.id.ivCutItemImg,data.icon);
            helper.setText(R.id.tvCutItemName,data.getName());
            // Both branches set visibility and colour because row views are recycled, so skipping
            // one would leave a previous item's state on screen.
            if (data.selected) {
                helper.getView(R.id.tvCutItemSel).setVisibility(View.VISIBLE);
                helper.setTextColor(R.id.tvCutItemName, Color.parseColor("#010101"));
            } else {
                helper.getView(R.id.tvCutItemSel).setVisibility(View.GONE);
                // This is the same near-black as the opaque #010101, at alpha 0x20 (32 of 255,
                // about 13% opacity), so unselected names look faint.
                helper.setTextColor(R.id.tvCutItemName, Color.parseColor("#20010101"));
            }
        }
    }
}
