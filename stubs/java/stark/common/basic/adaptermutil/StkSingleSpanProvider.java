// Stand-in for the stark common library (not served by any registry): the provider of a
// full-span slot row (view type -1). This stand-in never puts such a slot into a list, so the
// provider is registered but never inflated or bound.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {

    /** @param size the slot's size in the library; unused here, as no slot is shown. */
    public StkSingleSpanProvider(int size) {
    }

    @Override
    public int getItemViewType() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, T item) {
    }
}
