/*
 * Fills ActivityVideoStickerBinding's nine view fields from the inflated sticker screen and
 * manages its dirty flag. mapBindings places each view whose id is in the static table into the
 * listed slot. The private constructor casts each slot to its field type, tags the root, and calls
 * invalidateAll so a first pass is pending. No data is bound, so executeBindings does nothing but
 * clear the flag.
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
import com.stark.imgedit.view.StickerView;

import app.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoStickerBindingImpl extends ActivityVideoStickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 5 holds the StickerView and slot 8 the list. The root is slot 0 and is not in the
        // table.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivVideoStickerBack, 2);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivVideoStickerSave, 3);
        sViewsWithIds.put(free.bfq.shengl.R.id.videoView, 4);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivStickerView, 5);
        sViewsWithIds.put(free.bfq.shengl.R.id.ivVideoPlay, 6);
        sViewsWithIds.put(free.bfq.shengl.R.id.sbVideo, 7);
        sViewsWithIds.put(free.bfq.shengl.R.id.rvVideoStickerList, 8);
        sViewsWithIds.put(free.bfq.shengl.R.id.tvVideoStickerStart, 9);
    }

    public ActivityVideoStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 10 is the nine table slots plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityVideoStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are ordered by the base constructor's parameters. The StickerView from slot 5
        // comes second, ivVideoPlay from slot 6 third, and sbVideo, a plain SeekBar, from slot 7.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (StickerView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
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
            // Returns true for every variableId and stores nothing; executeBindings reads no
            // variable.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing to zero is all a pass does, so hasPendingBindings is false afterwards until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
