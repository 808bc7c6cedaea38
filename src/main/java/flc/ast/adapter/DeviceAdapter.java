/*
 * Lists LelinkServiceInfo devices as item_search rows, each with the device name and an icon for
 * its connection state. The constructor registers a StkSingleSpanProvider and DeviceItemProvider.
 * convert reads the name and isConnect from each entry only at bind time.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import free.bfq.shengl.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class DeviceAdapter extends StkProviderMultiAdapter<LelinkServiceInfo> {
    public DeviceAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(35));
        addItemProvider(new DeviceItemProvider());
    }

    public class DeviceItemProvider extends BaseItemProvider<LelinkServiceInfo>{
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_search;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, LelinkServiceInfo data) {
            helper.setText(R.id.tvSearchItemName, data.getName());

            // The icon is set in both branches on every bind, so a recycled row never keeps
            // another device's state. Connected devices get qxlj1 and the others get lj1.
            if (data.isConnect()) {
                helper.setImageResource(R.id.ivSearchItemSel, R.drawable.qxlj1);
            } else {
                helper.setImageResource(R.id.ivSearchItemSel, R.drawable.lj1);
            }
        }
    }
}
