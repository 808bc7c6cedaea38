/*
 * Maps the rotate screen's layout onto the ten view fields of ActivityVideoRotateBinding through a
 * slot table, then manages a one-bit dirty flag. The public constructor has mapBindings fill an
 * array from the root view. The private one casts each slot into place, attaches itself to the
 * root and marks a pass pending. invalidateAll, hasPendingBindings and executeBindings all guard
 * the flag with the binding's own lock.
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

public class ActivityVideoRotateBindingImpl extends ActivityVideoRotateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivVideoRotateBack, 2);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivVideoRotateSave, 3);
        sViewsWithIds.put(free.bfq.shengl.R.id.videoView, 4);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivVideoPlay, 5);
        sViewsWithIds.put(free.bfq.shengl.R.id.sbVideo, 6);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivVideoRotateLeft90, 7);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivVideoRotateRight90, 8);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivVideoRotateImage, 9);
        sViewsWithIds.put(free.bfq.shengl.R.id.tvVideoRotateStart, 10);
    }

    public ActivityVideoRotateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 and the ten ids mapped to 1 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityVideoRotateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The seek bar here is a plain SeekBar at slot 6, and slot 10 is the TextView
        // tvVideoRotateStart. The six ImageView casts read slots 5, 2, 9, 7, 8 and 3, in the order
        // the base constructor takes them.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[3]
            , (SeekBar) bindings[6]
            , (TextView) bindings[10]
            , (MyFullScreen) bindings[4]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // This runs after the field initializer, which sets every flag bit once super returns.
        // invalidateAll then leaves only bit 1 set and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the scheduling work does not run while this binding's
        // monitor is held.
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
