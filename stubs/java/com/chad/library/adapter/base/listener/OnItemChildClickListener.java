// Stand-in for the BaseRecyclerViewAdapterHelper 3 adapter library (not served by any registry):
// own minimal code, written from how this app calls it.
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Told when a registered child view of a row is clicked; view is that child. */
public interface OnItemChildClickListener {
    void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
