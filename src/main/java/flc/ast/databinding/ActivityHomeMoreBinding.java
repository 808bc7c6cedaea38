/*
 * Holds the typed views of a layout with an StkEvent1Container, a back image view, a title
 * TextView, a SmartRefreshLayout and two StkRecycleView lists. The constructor passes the binding
 * component, root and local field count to ViewDataBinding first. It then stores each view in a
 * final field that nothing reassigns, so callers can read them directly once the binding exists.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityHomeMoreBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StkRecycleView rv1List;

    @NonNull
    public final StkRecycleView rv2List;

    @NonNull
    public final TextView tvTitle;

    public ActivityHomeMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, ImageView ivBack, SmartRefreshLayout refreshLayout, StkRecycleView rv1List, StkRecycleView rv2List, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBack = ivBack;
        this.refreshLayout = refreshLayout;
        this.rv1List = rv1List;
        this.rv2List = rv2List;
        this.tvTitle = tvTitle;
    }
}
