// Stand-in for the BaseRecyclerViewAdapterHelper 3 adapter library (not served by any registry):
// own minimal code, written from how this app calls it.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** An adapter whose rows are drawn by item providers, one per view type. */
public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final SparseArray<BaseItemProvider<T>> providers = new SparseArray<>();

    /** Registers the provider for its view type (replacing one of the same type). */
    public void addItemProvider(@NonNull BaseItemProvider<T> provider) {
        provider.setAdapter(this);
        providers.put(provider.getItemViewType(), provider);
    }

    /** The view type of the item at position. */
    protected abstract int getItemType(@NonNull List<? extends T> data, int position);

    @Override
    public int getItemViewType(int position) {
        return getItemType(getData(), position);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseItemProvider<T> provider = providers.get(viewType);
        if (provider == null) {
            throw new IllegalStateException("No item provider for view type " + viewType);
        }
        // BaseRecyclerViewAdapterHelper 3 has the provider create and set up the holder and wire
        // its own clicks; this stub only inflates the provider's layout.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(provider.getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        providers.get(holder.getItemViewType()).convert(holder, getItem(position));
    }
}
