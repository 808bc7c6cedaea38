/*
 * Holds the typed views of a layout with an StkEvent1Container, back and clear image views, an
 * StkRecycleView and a TextView. The constructor passes the binding component, root and local
 * field count up to ViewDataBinding, then stores the five views in final fields, in the same order
 * as its parameters.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityProRecordBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final StkRecycleView rvList;

    @NonNull
    public final TextView tvNoData;

    public ActivityProRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, ImageView ivBack, ImageView ivClear, StkRecycleView rvList, TextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBack = ivBack;
        this.ivClear = ivClear;
        this.rvList = rvList;
        this.tvNoData = tvNoData;
    }
}
