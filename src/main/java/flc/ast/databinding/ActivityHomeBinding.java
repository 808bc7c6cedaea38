/*
 * Abstract holder of the home layout's views as final public fields, filled once by the
 * constructor from the views the Impl finds. HomeActivity reads them through mDataBinding to set
 * listeners and to host the tab fragments.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the home screen: the two list entries, the favourites button, the tab host and the three tabs.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flHomeFragment;
    @NonNull
    public final ImageView ivHomeColl;
    @NonNull
    public final TextView tvHomeEdit;
    @NonNull
    public final TextView tvHomeMore1;
    @NonNull
    public final TextView tvHomeMore2;
    @NonNull
    public final TextView tvHomePlay;
    @NonNull
    public final TextView tvHomePro;

    /**
     * The views arrive in the order the Impl passes them, sorted by id name; _localFieldCount goes
     * straight to ViewDataBinding.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flHomeFragment
        , ImageView ivHomeColl
        , TextView tvHomeEdit
        , TextView tvHomeMore1
        , TextView tvHomeMore2
        , TextView tvHomePlay
        , TextView tvHomePro
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHomeFragment = flHomeFragment;
        this.ivHomeColl = ivHomeColl;
        this.tvHomeEdit = tvHomeEdit;
        this.tvHomeMore1 = tvHomeMore1;
        this.tvHomeMore2 = tvHomeMore2;
        this.tvHomePlay = tvHomePlay;
        this.tvHomePro = tvHomePro;
    }
}
