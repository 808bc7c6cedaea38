// Stand-in for the BaseRecyclerViewAdapterHelper 3 adapter library (not served by any registry):
// own minimal code, written from how this app calls it.
package com.chad.library.adapter.base.provider;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** Draws the rows of one view type of a BaseProviderMultiAdapter. */
public abstract class BaseItemProvider<T> {
    private BaseProviderMultiAdapter<T> adapter;

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void convert(@NonNull BaseViewHolder helper, T item);

    /** Called by the adapter when the provider is added to it. */
    public void setAdapter(BaseProviderMultiAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /** The context of the adapter's RecyclerView. */
    public Context getContext() {
        return adapter.getContext();
    }
}
