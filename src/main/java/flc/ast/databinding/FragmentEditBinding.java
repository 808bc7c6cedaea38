/*
 * Keeps final references to the edit tab's views, so the tab's code reaches them as fields; the
 * constructor passes three arguments to ViewDataBinding and assigns the eight views. The six tool
 * buttons are what EditToolsTest taps to reach each tool through the video list.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Views of the edit tab: the two ad slots and the six tool buttons.
 */
public abstract class FragmentEditBinding extends ViewDataBinding {
    /**
     * Two container types side by side: StkEvent1Container, the type every screen binding here
     * holds, and StkEvent5Container, which none of the screen bindings beside it holds.
     */
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final ImageView ivEditCut;
    @NonNull
    public final ImageView ivEditFilter;
    @NonNull
    public final ImageView ivEditRotate;
    @NonNull
    public final ImageView ivEditSpeed;
    @NonNull
    public final ImageView ivEditSplit;
    @NonNull
    public final ImageView ivEditSticker;

    public FragmentEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container event1Container
        , StkEvent5Container event5Container
        , ImageView ivEditCut
        , ImageView ivEditFilter
        , ImageView ivEditRotate
        , ImageView ivEditSpeed
        , ImageView ivEditSplit
        , ImageView ivEditSticker
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivEditCut = ivEditCut;
        this.ivEditFilter = ivEditFilter;
        this.ivEditRotate = ivEditRotate;
        this.ivEditSpeed = ivEditSpeed;
        this.ivEditSplit = ivEditSplit;
        this.ivEditSticker = ivEditSticker;
    }
}
