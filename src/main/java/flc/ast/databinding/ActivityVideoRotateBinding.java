/*
 * Keeps final references to the rotate screen's views: the player with its play button and bar,
 * start and save, and the three turn buttons. Code holding the binding reaches them as fields. The
 * constructor passes three arguments to ViewDataBinding and assigns every view to its own field;
 * being abstract, the class is only created as a subclass.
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

/**
 * Views of the rotate screen: the video, its controls and the three turn choices.
 */
public abstract class ActivityVideoRotateBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final ImageView ivVideoRotateBack;
    /**
     * The mirror button; in EditToolsTest two taps cancel each other out and leave start nothing
     * to make.
     */
    @NonNull
    public final ImageView ivVideoRotateImage;
    /**
     * EditToolsTest taps this, then the right turn, and expects the output back in its first
     * 160x120 shape, so the two turns add up rather than replace each other.
     */
    @NonNull
    public final ImageView ivVideoRotateLeft90;
    @NonNull
    public final ImageView ivVideoRotateRight90;
    @NonNull
    public final ImageView ivVideoRotateSave;
    @NonNull
    public final SeekBar sbVideoRotate;
    @NonNull
    public final TextView tvVideoRotateStart;
    /**
     * A MyFullScreen, which the tests use as a VideoView when they ask whether it is playing or
     * which path it plays.
     */
    @NonNull
    public final MyFullScreen videoView;

    public ActivityVideoRotateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , ImageView ivVideoPlay
        , ImageView ivVideoRotateBack
        , ImageView ivVideoRotateImage
        , ImageView ivVideoRotateLeft90
        , ImageView ivVideoRotateRight90
        , ImageView ivVideoRotateSave
        , SeekBar sbVideoRotate
        , TextView tvVideoRotateStart
        , MyFullScreen videoView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivVideoPlay = ivVideoPlay;
        this.ivVideoRotateBack = ivVideoRotateBack;
        this.ivVideoRotateImage = ivVideoRotateImage;
        this.ivVideoRotateLeft90 = ivVideoRotateLeft90;
        this.ivVideoRotateRight90 = ivVideoRotateRight90;
        this.ivVideoRotateSave = ivVideoRotateSave;
        this.sbVideoRotate = sbVideoRotate;
        this.tvVideoRotateStart = tvVideoRotateStart;
        this.videoView = videoView;
    }
}
