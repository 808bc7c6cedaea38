/*
 * Exposes the views of a video layout as final typed fields: an StkEvent1Container, back, play and
 * save image views, an StkRecycleView, a SeekBar, a TextView and a MyFullScreen. The constructor
 * hands the binding component, root and local field count to ViewDataBinding, then stores each
 * view in its field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoFilterBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivSave;

    @NonNull
    public final StkRecycleView rvList;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final MyFullScreen videoView;

    /**
     * ivSave is taken before ivPlay here even though the fields declare play first; positional
     * callers must follow this parameter order.
     */
    public ActivityVideoFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, ImageView ivBack, ImageView ivSave, ImageView ivPlay, StkRecycleView rvList, SeekBar seekBar, TextView tvStart, MyFullScreen videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
        this.ivSave = ivSave;
        this.rvList = rvList;
        this.seekBar = seekBar;
        this.tvStart = tvStart;
        this.videoView = videoView;
    }
}
