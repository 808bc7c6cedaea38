/*
 * Holds the typed views of a layout with two containers, StkEvent1Container and
 * StkEvent5Container, a back image view, an StkRecycleView and a TextView. The constructor hands
 * the binding component, root and local field count to ViewDataBinding, then stores each view in
 * its final field in the order the parameters give them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityMyCollBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final StkEvent5Container container5;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final StkRecycleView rvList;

    @NonNull
    public final TextView tvNoData;

    public ActivityMyCollBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, StkEvent5Container container5, ImageView ivBack, StkRecycleView rvList, TextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.container5 = container5;
        this.ivBack = ivBack;
        this.rvList = rvList;
        this.tvNoData = tvNoData;
    }
}
