/*
 * Declares the view references of a video screen built around a MyFullScreen player and a
 * MySeekBarView. A subclass finds the views and passes them in, and the constructor stores each
 * one in a final field, so they stay fixed for the binding's life.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ast.utils.MyFullScreen;
import app.ast.utils.MySeekBarView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityVideoProBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final ImageView ivVideoProBack;
    @NonNull
    public final MySeekBarView sbVideo;
    @NonNull
    public final TextView tvVideoProTitle;
    @NonNull
    public final MyFullScreen videoView;

    /**
     * Parameters follow the field names in alphabetical order, not layout order, so a subclass
     * must pass its views in this order.
     */
    public ActivityVideoProBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , ImageView ivVideoPlay
        , ImageView ivVideoProBack
        , MySeekBarView sbVideo
        , TextView tvVideoProTitle
        , MyFullScreen videoView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivVideoPlay = ivVideoPlay;
        this.ivVideoProBack = ivVideoProBack;
        this.sbVideo = sbVideo;
        this.tvVideoProTitle = tvVideoProTitle;
        this.videoView = videoView;
    }
}
