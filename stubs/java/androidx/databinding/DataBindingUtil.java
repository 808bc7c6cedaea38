// Stand-in for the androidx data binding runtime (not served by any registry): inflates or sets a
// layout and builds its binding through the app's DataBinderMapperImpl.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper MAPPER = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /** Sets the activity's content to the layout and binds the layout's root view. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    /** Inflates the layout (attached to parent when attach is true) and binds its root view. */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attach) {
        View view = inflater.inflate(layoutId, parent, attach);
        if (attach) {
            // inflate returned the parent; the new layout's root is its last child
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(view, layoutId);
    }

    /**
     * Returns the binding of a layout root: the one already made for it, else a new one when the
     * root carries the compiler's tag "layout/NAME_0".
     */
    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        if (tag instanceof ViewDataBinding) {
            @SuppressWarnings("unchecked")
            T binding = (T) tag;
            return binding;
        }
        if (tag instanceof String && ((String) tag).startsWith("layout/")) {
            String name = ((String) tag).substring("layout/".length()).replaceFirst("_0$", "");
            int layoutId = root.getResources().getIdentifier(name, "layout", root.getContext().getPackageName());
            if (layoutId != 0) {
                return bind(root, layoutId);
            }
        }
        throw new IllegalArgumentException("View is not a binding layout: " + root);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        return (T) MAPPER.getDataBinder(null, root, layoutId);
    }
}
