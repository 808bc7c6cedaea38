/*
 * Keeps final references to the merge screen's views: the player with its play button and bar, the
 * add, back and save buttons, and the clip list. Code holding the binding reaches them as fields.
 * The constructor passes three arguments to ViewDataBinding and assigns each view to the field of
 * the same name, so the arguments must keep the field order.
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

/**
 * Views of the merge screen: the video, its controls and the clip list.
 */
public abstract class ActivityVideoSplitBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivVideoPlay;
    /**
     * Opens the video list to add another clip; the pick comes back to this screen as an activity
     * result.
     */
    @NonNull
    public final ImageView ivVideoSplitAdd;
    @NonNull
    public final ImageView ivVideoSplitBack;
    @NonNull
    public final ImageView ivVideoSplitSave;
    /**
     * Each row has change and delete buttons; EditToolsTest expects deleting the last remaining
     * clip to be refused with a toast.
     */
    @NonNull
    public final StkRecycleView rvVideoSplitList;
    @NonNull
    public final SeekBar sbVideoSplitProgress;
    @NonNull
    public final TextView tvVideoSplitStart;
    @NonNull
    public final MyFullScreen videoView;

    public ActivityVideoSplitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , ImageView ivVideoPlay
        , ImageView ivVideoSplitAdd
        , ImageView ivVideoSplitBack
        , ImageView ivVideoSplitSave
        , StkRecycleView rvVideoSplitList
        , SeekBar sbVideoSplitProgress
        , TextView tvVideoSplitStart
        , MyFullScreen videoView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivVideoPlay = ivVideoPlay;
        this.ivVideoSplitAdd = ivVideoSplitAdd;
        this.ivVideoSplitBack = ivVideoSplitBack;
        this.ivVideoSplitSave = ivVideoSplitSave;
        this.rvVideoSplitList = rvVideoSplitList;
        this.sbVideoSplitProgress = sbVideoSplitProgress;
        this.tvVideoSplitStart = tvVideoSplitStart;
        this.videoView = videoView;
    }
}
