/*
 * Abstract holder of the picker layout's views as final public fields, set once by the
 * constructor. SelVideoActivity reads them to wire the back button and the list, and to show the
 * empty text.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the video picker: back, the device's videos and the empty text.
 */
public abstract class ActivitySelVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelVideoBack;
    @NonNull
    public final StkRecycleView rvSelVideoList;
    @NonNull
    public final TextView tvSelVideoNoData;

    /**
     * The views arrive in the order the Impl passes them, sorted by id name.
     */
    public ActivitySelVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSelVideoBack
        , StkRecycleView rvSelVideoList
        , TextView tvSelVideoNoData
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelVideoBack = ivSelVideoBack;
        this.rvSelVideoList = rvSelVideoList;
        this.tvSelVideoNoData = tvSelVideoNoData;
    }
}
