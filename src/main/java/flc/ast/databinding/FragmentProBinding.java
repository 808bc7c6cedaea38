/*
 * Declares the five view references of the pro fragment's layout: a container, three ImageViews
 * and a TextView. The constructor keeps what a subclass passes in as final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class FragmentProBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivProRecord;
    @NonNull
    public final ImageView ivProSearch;
    @NonNull
    public final ImageView ivProVideo;
    @NonNull
    public final TextView tvProConnName;

    /**
     * Parameters follow the field names alphabetically, so a subclass must pass its views in this
     * order, not in slot order.
     */
    public FragmentProBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , ImageView ivProRecord
        , ImageView ivProSearch
        , ImageView ivProVideo
        , TextView tvProConnName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivProRecord = ivProRecord;
        this.ivProSearch = ivProSearch;
        this.ivProVideo = ivProVideo;
        this.tvProConnName = tvProConnName;
    }
}
