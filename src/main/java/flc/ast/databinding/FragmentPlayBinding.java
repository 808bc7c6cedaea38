/*
 * Declares the four view references of the play fragment's layout: a container, a StkRecycleView
 * and two TextViews. The constructor stores what a subclass passes in into final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentPlayBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final StkRecycleView rvPlayList;
    @NonNull
    public final TextView tvPlayGetData;
    @NonNull
    public final TextView tvPlayNoData;

    /**
     * tvPlayGetData comes before tvPlayNoData because parameters follow the field names
     * alphabetically; subclasses must keep this order.
     */
    public FragmentPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , StkRecycleView rvPlayList
        , TextView tvPlayGetData
        , TextView tvPlayNoData
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.rvPlayList = rvPlayList;
        this.tvPlayGetData = tvPlayGetData;
        this.tvPlayNoData = tvPlayNoData;
    }
}
