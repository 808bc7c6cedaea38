/*
 * Connects the edit screen's layout to the eight view fields of FragmentEditBinding. mapBindings
 * puts each view whose id appears in the static table into the given slot. The private constructor
 * casts each slot, including the StkEvent1Container at slot 1 and the StkEvent5Container at slot
 * 8, then tags the root and marks a pass pending. With no bound data, the flag methods only track
 * that pass.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import free.bfq.shengl.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkNestedScrollView;

public class FragmentEditBindingImpl extends FragmentEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The six ImageViews get slots 2 to 7, and container5 gets the last slot, 8.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivEditSpeed, 2);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivEditSplit, 3);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivEditFilter, 4);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivEditRotate, 5);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivEditCut, 6);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivEditSticker, 7);
        sViewsWithIds.put(free.bfq.shengl.R.id.container5, 8);
    }

    public FragmentEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second argument is container5 from slot 8. It comes ahead of the six ImageViews,
        // which are taken from slots 6, 4, 5, 2, 3 and 7 in the base constructor's order.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (StkEvent5Container) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        // The root at slot 0 is a StkNestedScrollView. setRootTag stores this binding on it so the
        // binding can later be found from the view.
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
