/*
 * Fills in the details binding. The public constructor has mapBindings walk the root into a
 * five-slot array keyed by viewIdMap, and the private one casts each slot to its superclass field
 * and clears the root's tag. One dirty bit tracks pending work, and because nothing is bound, a
 * rebind only clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import free.bfq.shengl.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;

public class ActivityHomeDetailsBindingImpl extends ActivityHomeDetailsBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Gives each view id its slot in the bindings array; slot 0 is not listed here and holds
        // the StkLinearLayout whose tag is cleared below.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(free.bfq.shengl.R.id.ivHomeDetailsBack, 2);
        viewIdMap.put(free.bfq.shengl.R.id.ivHomeDetailsShare, 3);
        viewIdMap.put(free.bfq.shengl.R.id.myWebView, 4);
    }
    
    /**
     * Starts with every bit set, so a new binding counts as pending; invalidateAll in the
     * constructor then narrows it to 0x1.
     */
    public long mDirtyFlags = -1L;

    public ActivityHomeDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 for the root plus 1 to 4 for the mapped views; this count must grow if
        // viewIdMap gains an entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }
    private ActivityHomeDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (WebView) bindings[4]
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
            // Only clears the flag, after which hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
