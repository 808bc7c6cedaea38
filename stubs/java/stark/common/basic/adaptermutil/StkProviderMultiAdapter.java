// Stand-in for the stark common library (not served by any registry): the provider adapter that the
// app's list adapters extend. Every item of its list is a real item, drawn by the provider added
// that is not a StkSingleSpanProvider.
package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {
    private int itemType;

    @Override
    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        super.addItemProvider(provider);
        if (!(provider instanceof StkSingleSpanProvider)) {
            itemType = provider.getItemViewType();
        }
    }

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        return itemType;
    }

    /** The real items of the list (all of them: no slot items are ever added). */
    public List<T> getValidData() {
        return getData();
    }
}
