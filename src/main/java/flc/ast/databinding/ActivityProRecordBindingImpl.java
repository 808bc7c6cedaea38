/*
 * Makes the concrete binding for that layout. The public constructor has mapBindings fill a
 * six-slot array from the root by the numbers in viewIdMap, and the private constructor casts
 * slots 1 to 5 into the superclass fields in sequence. Rebinding state is one dirty bit, handled
 * under the object's lock, and executeBindings only clears it since nothing is bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import free.bfq.shengl.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityProRecordBindingImpl extends ActivityProRecordBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Slot order here is the order the superclass takes its views, so the casts below can read
        // slots 1 to 5 straight through; slot 0 is the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(free.bfq.shengl.R.id.ivProRecordBack, 2);
        viewIdMap.put(free.bfq.shengl.R.id.ivProRecordClear, 3);
        viewIdMap.put(free.bfq.shengl.R.id.rvProRecordList, 4);
        viewIdMap.put(free.bfq.shengl.R.id.tvProRecordNoData, 5);
    }
    
    /**
     * All bits set at first, so the binding reports pending work until the first executeBindings;
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityProRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 for the root and 1 to 5 for the mapped views; add one for each new entry in
        // viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }
    private ActivityProRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (StkRecycleView) bindings[4]
            , (TextView) bindings[5]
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
            if (mDirtyFlags != 0) {
                // Any nonzero flag means a rebind is due; only executeBindings sets it back to 0.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
}
