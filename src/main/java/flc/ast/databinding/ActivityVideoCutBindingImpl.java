/*
 * Builds the concrete binding for the video layout. mapBindings walks the root into a ten-slot
 * array by viewIdMap, and the private constructor casts the slots, out of order, into the
 * superclass parameters and clears the root's tag. A single dirty bit guarded by the object's lock
 * is the only state; without variables or observed fields, executeBindings just resets it.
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

import app.ast.utils.MyCutView;
import app.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoCutBindingImpl extends ActivityVideoCutBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Slots follow the order of these entries, not the superclass parameters: back is 2, save
        // 3, video view 4, cut view 5, play 6, seek bar 7, list 8, start text 9.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(free.bfq.shengl.R.id.ivVideoCutBack, 2);
        viewIdMap.put(free.bfq.shengl.R.id.ivVideoCutSave, 3);
        viewIdMap.put(free.bfq.shengl.R.id.videoView, 4);
        viewIdMap.put(free.bfq.shengl.R.id.cutView, 5);
        viewIdMap.put(free.bfq.shengl.R.id.ivVideoPlay, 6);
        viewIdMap.put(free.bfq.shengl.R.id.sbVideo, 7);
        viewIdMap.put(free.bfq.shengl.R.id.rvVideoCutList, 8);
        viewIdMap.put(free.bfq.shengl.R.id.tvVideoCutStart, 9);
    }
    
    /**
     * Every bit set at first, so the binding is pending before the constructor's invalidateAll
     * sets 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityVideoCutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 and the nine mapped views at 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIdMap));
    }
    private ActivityVideoCutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments match the superclass list, so slots are taken as 1, 5, 2, 3, 6, 8, 7, 9, 4;
        // moving a view in viewIdMap means changing its index here too.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (MyCutView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (StkRecycleView) bindings[8]
            , (SeekBar) bindings[7]
            , (TextView) bindings[9]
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
            // Accepts any variable id and value without storing them, so it always reports
            // success.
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
