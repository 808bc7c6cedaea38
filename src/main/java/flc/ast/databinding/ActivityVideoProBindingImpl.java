/*
 * Connects the video screen's layout to the six view fields of ActivityVideoProBinding.
 * mapBindings walks the root and drops each view whose id is in the static table into the matching
 * slot. The private constructor casts the slots, ties the binding to the root and starts with a
 * pending pass. Since no data is bound, the flag methods only report and clear that pending pass.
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

import app.ast.utils.MyFullScreen;
import app.ast.utils.MySeekBarView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;

public class ActivityVideoProBindingImpl extends ActivityVideoProBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivVideoProBack, 2);
        sViewsWithIds.put(free.bfq.shengl.R.id.tvVideoProTitle, 3);
        sViewsWithIds.put(free.bfq.shengl.R.id.videoView, 4);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivVideoPlay, 5);
        sViewsWithIds.put(free.bfq.shengl.R.id.sbVideo, 6);
    }

    public ActivityVideoProBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 7 covers the root at slot 0 plus the six slots 1 to 6 listed above; a new entry
        // needs this count raised in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVideoProBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base constructor's order, not slot order. ivVideoPlay is passed
        // second but lives at slot 5, while ivVideoProBack is passed third and comes from slot 2.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (MySeekBarView) bindings[6]
            , (TextView) bindings[3]
            , (MyFullScreen) bindings[4]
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
        // Zero local fields are passed to the base class, so nothing is observed and no change can
        // ask for a rebind.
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
