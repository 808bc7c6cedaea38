// Stand-in for the androidx data binding runtime (not served by any registry): maps a layout id
// to the binding class for it. The app's DataBinderMapperImpl extends this.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    /** Returns a new binding of the given layout over the inflated root view, or null if unknown. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
