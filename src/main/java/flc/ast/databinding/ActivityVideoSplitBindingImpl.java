/*
 * Links the split screen's layout to the nine view fields of ActivityVideoSplitBinding. A static
 * table tells mapBindings which slot each view id takes. The private constructor casts the slots,
 * including a StkRecycleView list and a MyFullScreen player, then tags the root and requests a
 * first pass. Because no data is bound, the remaining methods just set, test and clear one dirty
 * bit.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import free.bfq.shengl.R;

import app.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoSplitBindingImpl extends ActivityVideoSplitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the casts in the private constructor. Moving an id to
        // another slot without updating its cast puts the wrong view in a field or throws
        // ClassCastException.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivVideoSplitBack, 2);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivVideoSplitSave, 3);
        sViewsWithIds.put(free.bfq.shengl.R.id.videoView, 4);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivVideoPlay, 5);
        sViewsWithIds.put(free.bfq.shengl.R.id.sbVideo, 6);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivVideoSplitAdd, 7);
        sViewsWithIds.put(free.bfq.shengl.R.id.rvVideoSplitList, 8);
        sViewsWithIds.put(free.bfq.shengl.R.id.tvVideoSplitStart, 9);
    }

    public ActivityVideoSplitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the root slot plus slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityVideoSplitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (StkRecycleView) bindings[8]
            , (SeekBar) bindings[6]
            , (TextView) bindings[9]
            , (MyFullScreen) bindings[4]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings reports true until executeBindings runs.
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
            // The read happens under the same lock as the writes in invalidateAll and
            // executeBindings, so the 64-bit field is never seen half written.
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
