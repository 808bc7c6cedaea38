/*
 * Builds the concrete binding for that layout. The public constructor lets mapBindings find the
 * views into a seven-slot array by the slots in viewIdMap, and the private constructor casts those
 * slots into the superclass fields. A single dirty flag, changed only under the object's lock, is
 * the whole rebinding state, since no variables or observed fields exist.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import free.bfq.shengl.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityHomeMoreBindingImpl extends ActivityHomeMoreBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Slot numbers follow the order of the ids here, not the superclass parameter order; slot
        // 0 is the root and is left out.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(free.bfq.shengl.R.id.ivHomeMoreBack, 2);
        viewIdMap.put(free.bfq.shengl.R.id.tvHomeMoreTitle, 3);
        viewIdMap.put(free.bfq.shengl.R.id.refreshMore, 4);
        viewIdMap.put(free.bfq.shengl.R.id.rvHomeMore1List, 5);
        viewIdMap.put(free.bfq.shengl.R.id.rvHomeMore2List, 6);
    }
    
    /**
     * All bits set at first, so hasPendingBindings is true before the constructor's invalidateAll
     * sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityHomeMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root at 0 and the six mapped views at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }
    private ActivityHomeMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot, not in sequence: the title is slot 3 but goes last, and
        // the refresh layout is slot 4 but goes third; keep these casts matched to viewIdMap.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (ImageView) bindings[2]
            , (SmartRefreshLayout) bindings[4]
            , (StkRecycleView) bindings[5]
            , (StkRecycleView) bindings[6]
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
            // Nothing is evaluated, because no expressions are bound; clearing the flag is all a
            // rebind does.
            mDirtyFlags = 0;
        }
    }
}
