/*
 * Exposes the views of a details layout as final typed fields: an StkEvent1Container, back and
 * share image views, and a WebView. The constructor passes the binding component, root view and
 * local field count to ViewDataBinding, then stores the four views in the order its parameters
 * list them.
 */
package flc.ast.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityHomeDetailsBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final WebView webView;

    public ActivityHomeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, ImageView ivBack, ImageView ivShare, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.webView = webView;
    }
}
