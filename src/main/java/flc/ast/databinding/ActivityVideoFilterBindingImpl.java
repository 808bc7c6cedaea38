/*
 * Provides the concrete binding for this video layout. The public constructor lets mapBindings
 * find the views into a nine-slot array through viewIdMap, and the private one casts each slot
 * into its superclass parameter and clears the root's tag. One dirty bit, touched only under the
 * lock on this binding, is the whole rebind state, and executeBindings only clears it because
 * nothing is bound.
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

public class ActivityVideoFilterBindingImpl extends ActivityVideoFilterBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Slots follow the order of these entries: back 2, save 3, video view 4, play 5, seek bar
        // 6, list 7, start text 8; slot 0 is the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(free.bfq.shengl.R.id.ivVideoFilterBack, 2);
        viewIdMap.put(free.bfq.shengl.R.id.ivVideoFilterSave, 3);
        viewIdMap.put(free.bfq.shengl.R.id.videoView, 4);
        viewIdMap.put(free.bfq.shengl.R.id.ivVideoPlay, 5);
        viewIdMap.put(free.bfq.shengl.R.id.sbVideo, 6);
        viewIdMap.put(free.bfq.shengl.R.id.rvVideoFilterList, 7);
        viewIdMap.put(free.bfq.shengl.R.id.tvVideoFilterStart, 8);
    }
    
    /**
     * Begins with all bits set so the binding is pending at once; invalidateAll then narrows it to
     * 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityVideoFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight mapped views at 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }
    private ActivityVideoFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, so slots are read as 1, 2, 3, 5, 7, 6, 8, 4;
        // any change in viewIdMap must be copied into these indexes.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (StkRecycleView) bindings[7]
            , (SeekBar) bindings[6]
            , (TextView) bindings[8]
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this reset hasPendingBindings returns false until invalidateAll sets the bit
            // again.
            mDirtyFlags = 0;
        }
    }
}
