/*
 * Supplies the concrete binding for that layout. mapBindings walks the root into a six-slot array
 * using viewIdMap, and the private constructor casts each slot to its field and clears the root's
 * tag. State is a single dirty bit, read and written only under the lock on this binding; with no
 * variables bound, executeBindings just resets it.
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
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityMyCollBindingImpl extends ActivityMyCollBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Maps each view id to a slot; container5 is listed last, so it takes slot 5, and slot 0
        // is the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(free.bfq.shengl.R.id.ivMyCollBack, 2);
        viewIdMap.put(free.bfq.shengl.R.id.rvMyCollList, 3);
        viewIdMap.put(free.bfq.shengl.R.id.tvMyCollNoData, 4);
        viewIdMap.put(free.bfq.shengl.R.id.container5, 5);
    }
    
    /**
     * Begins with all bits set so the binding is pending from the start; invalidateAll then sets
     * exactly 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityMyCollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five mapped views at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }
    private ActivityMyCollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // container5 comes from slot 5 yet is the second argument, because the superclass takes it
        // right after container; the rest follow slots 2, 3 and 4.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (StkEvent5Container) bindings[5]
            , (ImageView) bindings[2]
            , (StkRecycleView) bindings[3]
            , (TextView) bindings[4]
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Takes any variable id and value without storing them and always reports success.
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
