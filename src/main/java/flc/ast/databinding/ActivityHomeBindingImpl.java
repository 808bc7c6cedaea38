/*
 * Finds the home layout's views once and hands them to ActivityHomeBinding. The public constructor
 * has mapBindings fill an array of eight slots, using sViewsWithIds to place each view that has an
 * id at its index and the root at 0. The private constructor casts those slots into the fields.
 * The layout has no variables, so the dirty-flag methods only track whether a rebind is pending,
 * and executeBindings just clears that flag.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import free.bfq.shengl.R;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * Binds the views of activity_home.xml. No variables or expressions are bound.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 0 is reserved for the root, so ids start at 1. The 8 passed to mapBindings is the
        // seven ids plus the root.
        sViewsWithIds.put(R.id.flHomeFragment, 1);
        sViewsWithIds.put(R.id.ivHomeColl, 2);
        sViewsWithIds.put(R.id.tvHomeEdit, 3);
        sViewsWithIds.put(R.id.tvHomeMore1, 4);
        sViewsWithIds.put(R.id.tvHomeMore2, 5);
        sViewsWithIds.put(R.id.tvHomePlay, 6);
        sViewsWithIds.put(R.id.tvHomePro, 7);
    }

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view, so the binding can be found from that
        // view later.
        setRootTag(root);
        // Sets the single dirty bit and asks for a rebind, which executeBindings then clears.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable as accepted, but stores nothing.
        return true;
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

    /**
     * Its all-ones initialiser runs right after the super call in the private constructor, and
     * invalidateAll then narrows it to 1. executeBindings later sets it to 0, which
     * hasPendingBindings reads as nothing pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
