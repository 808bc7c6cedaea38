// Stand-in for the BaseRecyclerViewAdapterHelper 3 adapter library (not served by any registry):
// own minimal code, written from how this app calls it.
package com.chad.library.adapter.base.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Told when a row is clicked; position is the row's adapter position. */
public interface OnItemClickListener {
    void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
