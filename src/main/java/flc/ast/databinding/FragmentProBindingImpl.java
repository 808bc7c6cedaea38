/*
 * Fills FragmentProBinding's five view fields from an inflated layout whose root is a
 * StkNestedScrollView. mapBindings uses the static table to drop each view into its slot. The
 * private constructor casts the views, tags the root and leaves one dirty bit set. No data is
 * bound, so executeBindings only clears that bit.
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
import stark.common.basic.view.container.StkNestedScrollView;

public class FragmentProBindingImpl extends FragmentProBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(free.bfq.shengl.R.id.tvProConnName, 2);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivProSearch, 3);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivProVideo, 4);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivProRecord, 5);
    }

    public FragmentProBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, and 1 to 5 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentProBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivProRecord is passed first among the ImageViews but comes from slot 5, the last slot.
        // tvProConnName, from slot 2, goes last.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            );
        ((StkNestedScrollView) bindings[0]).setTag(null);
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
            // Reports success for every variableId while keeping nothing, so setting a variable
            // has no effect on the views.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zero means nothing is pending, so hasPendingBindings returns false until
            // invalidateAll sets bit 1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
