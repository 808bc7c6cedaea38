/*
 * Keeps final references to the video player screen's views, so code holding the binding reaches
 * each one as a field instead of finding it by id. The constructor passes its first three
 * arguments to ViewDataBinding and assigns the rest to the fields; the class is abstract, so only
 * a subclass creates it.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ast.utils.MySeekBarView;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Views of the player screen: title, collect button, seek bar, video and the play controls.
 */
public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivVideoPlayBack;
    @NonNull
    public final ImageView ivVideoPlayColl;
    @NonNull
    public final ImageView ivVideoPlayLast;
    @NonNull
    public final ImageView ivVideoPlayNext;
    @NonNull
    public final ImageView ivVideoPlayStart;
    /**
     * A MySeekBarView from app.ast.utils, not the platform SeekBar that the rotate and merge
     * bindings hold.
     */
    @NonNull
    public final MySeekBarView seekBar;
    @NonNull
    public final TextView tvVideoPlayName;
    /**
     * A plain VideoView here, while the rotate and merge bindings hold a MyFullScreen.
     */
    @NonNull
    public final VideoView videoView;

    /**
     * The view arguments must come in the same order as the fields, because each one is assigned
     * to the field of the same name.
     */
    public ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , ImageView ivVideoPlayBack
        , ImageView ivVideoPlayColl
        , ImageView ivVideoPlayLast
        , ImageView ivVideoPlayNext
        , ImageView ivVideoPlayStart
        , MySeekBarView seekBar
        , TextView tvVideoPlayName
        , VideoView videoView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivVideoPlayBack = ivVideoPlayBack;
        this.ivVideoPlayColl = ivVideoPlayColl;
        this.ivVideoPlayLast = ivVideoPlayLast;
        this.ivVideoPlayNext = ivVideoPlayNext;
        this.ivVideoPlayStart = ivVideoPlayStart;
        this.seekBar = seekBar;
        this.tvVideoPlayName = tvVideoPlayName;
        this.videoView = videoView;
    }
}
