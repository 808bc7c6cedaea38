/*
 * Maps a layout resource id to the binding class for that layout. getDataBinder switches on the id
 * and builds the matching Impl from the given component and the inflated root view, and each Impl
 * then finds its own child views. The class holds no state, so it can be called for any layout, in
 * any order.
 */
package androidx.databinding;

import android.view.View;

import flc.ast.databinding.*;

import free.bfq.shengl.R;

/**
 * Layout id to binding class, as the data binding compiler generates it for the app.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Each case pairs one layout with its Impl, so a layout that needs a binding must have
        // both a case here and an Impl class.
        switch (layoutId) {
            case R.layout.activity_home:
                return new ActivityHomeBindingImpl(component, view);
            case R.layout.activity_home_details:
                return new ActivityHomeDetailsBindingImpl(component, view);
            case R.layout.activity_home_more:
                return new ActivityHomeMoreBindingImpl(component, view);
            case R.layout.activity_my_coll:
                return new ActivityMyCollBindingImpl(component, view);
            case R.layout.activity_pro_record:
                return new ActivityProRecordBindingImpl(component, view);
            case R.layout.activity_sel_video:
                return new ActivitySelVideoBindingImpl(component, view);
            case R.layout.activity_video_cut:
                return new ActivityVideoCutBindingImpl(component, view);
            case R.layout.activity_video_filter:
                return new ActivityVideoFilterBindingImpl(component, view);
            case R.layout.activity_video_play:
                return new ActivityVideoPlayBindingImpl(component, view);
            case R.layout.activity_video_pro:
                return new ActivityVideoProBindingImpl(component, view);
            case R.layout.activity_video_rotate:
                return new ActivityVideoRotateBindingImpl(component, view);
            case R.layout.activity_video_split:
                return new ActivityVideoSplitBindingImpl(component, view);
            case R.layout.activity_video_sticker:
                return new ActivityVideoStickerBindingImpl(component, view);
            case R.layout.fragment_edit:
                return new FragmentEditBindingImpl(component, view);
            case R.layout.fragment_play:
                return new FragmentPlayBindingImpl(component, view);
            case R.layout.fragment_pro:
                return new FragmentProBindingImpl(component, view);
        }
        // Reached for any layout not listed above: the caller gets null, not an exception, and
        // must treat it as "no binding for this id".
        return null;
    }
}
