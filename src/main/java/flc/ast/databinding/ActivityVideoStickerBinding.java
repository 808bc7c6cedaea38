/*
 * Declares the nine view references of a sticker screen: a MyFullScreen player, a StickerView, a
 * StkRecycleView list, a SeekBar, and the buttons and label around them. A subclass locates the
 * views and passes them to the constructor, which keeps them in final fields. The int the
 * constructor receives goes straight to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;

import app.ast.utils.MyFullScreen;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoStickerBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    /**
     * Typed as StickerView, not ImageView, despite the iv prefix that the other image fields
     * share.
     */
    @NonNull
    public final StickerView ivStickerView;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final ImageView ivVideoStickerBack;
    @NonNull
    public final ImageView ivVideoStickerSave;
    @NonNull
    public final StkRecycleView rvVideoStickerList;
    @NonNull
    public final SeekBar sbVideo;
    @NonNull
    public final TextView tvVideoStickerStart;
    @NonNull
    public final MyFullScreen videoView;

    /**
     * Parameters follow the alphabetical order of the field names, so each subclass must pass its
     * views in this order.
     */
    public ActivityVideoStickerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , StickerView ivStickerView
        , ImageView ivVideoPlay
        , ImageView ivVideoStickerBack
        , ImageView ivVideoStickerSave
        , StkRecycleView rvVideoStickerList
        , SeekBar sbVideo
        , TextView tvVideoStickerStart
        , MyFullScreen videoView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivStickerView = ivStickerView;
        this.ivVideoPlay = ivVideoPlay;
        this.ivVideoStickerBack = ivVideoStickerBack;
        this.ivVideoStickerSave = ivVideoStickerSave;
        this.rvVideoStickerList = rvVideoStickerList;
        this.sbVideo = sbVideo;
        this.tvVideoStickerStart = tvVideoStickerStart;
        this.videoView = videoView;
    }
}
