/*
 * Turns the video playback screen's inflated layout into typed view fields. A static table gives
 * each view id a slot in the array that mapBindings fills, and the private constructor casts those
 * slots into the base class. Nothing is bound to data, so the dirty flag only marks a pending
 * pass, which executeBindings clears.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import free.bfq.shengl.R;

import app.ast.utils.MySeekBarView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;

public class ActivityVideoPlayBindingImpl extends ActivityVideoPlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R is the imported free.bfq.shengl.R, so this id and the fully qualified ones below come
        // from one class. Each value is the array slot for that view, and slot 0 is left for the
        // root.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivVideoPlayBack, 2);
        sViewsWithIds.put(free.bfq.shengl.R.id.tvVideoPlayTitle, 3);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivVideoPlayColl, 4);
        sViewsWithIds.put(free.bfq.shengl.R.id.videoView, 5);
        sViewsWithIds.put(free.bfq.shengl.R.id.sbVideo, 6);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivVideoPlayLast, 7);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivVideoPlayStart, 8);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivVideoPlayNext, 9);
    }

    public ActivityVideoPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length must be one more than the highest slot in the table: nine slots, 1
        // through 9, plus the root at 0 give 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view found at its slot. For example, slot 5 is the VideoView
        // registered for videoView and slot 6 is the MySeekBarView for sbVideo. A mismatch throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (MySeekBarView) bindings[6]
            , (TextView) bindings[3]
            , (VideoView) bindings[5]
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
