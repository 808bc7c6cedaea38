/*
 * Finds the picker layout's views once and hands them to ActivitySelVideoBinding. mapBindings
 * fills four slots: the root at 0 and the three views with ids at the indexes given in
 * sViewsWithIds. The private constructor casts the slots into the fields. With no variables, the
 * dirty flag only records that one rebind is pending until executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import free.bfq.shengl.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Binds the views of activity_sel_video.xml. No variables or expressions are bound.
 */
public class ActivitySelVideoBindingImpl extends ActivitySelVideoBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids start at 1 because index 0 holds the root, so the 4 passed to mapBindings is three
        // ids plus the root.
        sViewsWithIds.put(R.id.ivSelVideoBack, 1);
        sViewsWithIds.put(R.id.rvSelVideoList, 2);
        sViewsWithIds.put(R.id.tvSelVideoNoData, 3);
    }

    public ActivitySelVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The public constructor delegates so that the views are mapped before the super
        // constructor receives them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivitySelVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (StkRecycleView) bindings[2]
            , (TextView) bindings[3]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones initialiser runs right after the super call, and invalidateAll then sets it to
     * 1. executeBindings sets it to 0, which hasPendingBindings reads as nothing pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
