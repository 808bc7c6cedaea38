// Stand-in for the BaseRecyclerViewAdapterHelper 3 adapter library (not served by any registry):
// own minimal code, written from how this app calls it.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A RecyclerView adapter over its own list of items, with row and child view click listeners.
 * Subclasses create the holders and bind them.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private List<T> data = new ArrayList<>();
    private final Set<Integer> childClickViewIds = new LinkedHashSet<>();
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private Context context;

    /** Creates the holder for a row of this view type. */
    @NonNull
    protected abstract VH onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        final VH holder = onCreateDefViewHolder(parent, viewType);
        // BaseRecyclerViewAdapterHelper 3 attaches this handler only if an item click listener is
        // already set, and subtracts header rows from the position. This stub always attaches it
        // and has no headers.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child != null) {
                child.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    if (onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                        onItemChildClickListener.onItemChildClick(this, v, position);
                    }
                });
            }
        }
        return holder;
    }

    /** The context of the RecyclerView that shows this adapter (null before its first row). */
    public Context getContext() {
        return context;
    }

    /** The adapter's own list of items. */
    @NonNull
    public List<T> getData() {
        return data;
    }

    /** Replaces the items with a copy of list (null clears them). */
    public void setList(Collection<? extends T> list) {
        data = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /** Appends the items of list. */
    public void addData(@NonNull Collection<? extends T> list) {
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        // The library also counts header, footer, empty and load-more rows here; this stub counts
        // data items only.
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    /** Registers child view ids whose clicks go to the OnItemChildClickListener. */
    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }
}
