/*
 * Boots the app under Robolectric and prints the visible view tree of its launcher activity. start
 * brings ResServer up first so that it is already running while the activity is created. It then
 * resolves the launcher activity through the package manager, builds it through Robolectric's full
 * setup, drains the main looper and passes the decor view to print, which walks the tree depth
 * first.
 */
package free.bfq.shengl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.ResServer;

/**
 * Starts the app the way its host does here: the stand-in resource server comes up, Robolectric
 * launches the manifest's launcher activity, and what the first screen shows is printed: each
 * text and the id of each control. Run with the README's start command; it is not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Integer.getInteger falls back to 8095 when stk.res.port is unset or is not a number.
        HttpServer server = ResServer.start(Integer.getInteger("stk.res.port", 8095));
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // get(0) throws if the manifest declares no launcher activity; if there are several, the
        // first one returned is started.
        String name = found.get(0).activityInfo.name;
        launch.setClassName(RuntimeEnvironment.getApplication(), name);
        // setup runs create, start, postCreate, resume and visible. asSubclass throws
        // ClassCastException if the named class is not an Activity.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + name);
        print(activity.getWindow().getDecorView(), "");
        server.stop(0);
    }

    private static void print(View view, String indent) {
        // An invisible or gone view returns before the recursion, so its whole subtree is left
        // out.
        if (view.getVisibility() != View.VISIBLE) return;
        // getResourceEntryName throws Resources.NotFoundException for an id that is not a
        // resource, such as one made by View.generateViewId.
        String id = view.getId() != View.NO_ID ? view.getResources().getResourceEntryName(view.getId()) : null;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        // && binds tighter than ||, so a view prints if it has an id not starting with action_ or
        // shows non-empty text. For example, a clickable TextView #title showing Hi prints as
        // TextView #title "Hi" [tap], indented two spaces per level.
        if (id != null && !id.startsWith("action_") || text != null && !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + (id != null ? " #" + id : "")
                    + (text != null && !text.isEmpty() ? " \"" + text + "\"" : "") + (view.hasOnClickListeners() ? " [tap]" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
