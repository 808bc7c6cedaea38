// Stand-in for the stark common library (not served by any registry): asks for runtime
// permissions through the resumed BaseNoModelActivity and reports the answer to a callback.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {
    /** The library's name for reading the device's images and videos. */
    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    private static final int REQUEST_CODE = 0x5350;

    private static WeakReference<Activity> sActivity = new WeakReference<>(null);
    private static Request sPending;

    public abstract static class ACallback {
        public abstract void onGranted();

        /** isForeverDenied: the system will not ask again ("don't ask again" or policy). */
        public abstract void onDenied(boolean isForeverDenied);
    }

    public static Request permission(String... permissions) {
        return new Request(permissions);
    }

    /** Whether the app may read the device's images and videos. */
    public static boolean hasGrantMediaImgVideoPermission() {
        return missing(realPermissions(new String[]{ACCESS_IMAGE_VIDEO})).isEmpty();
    }

    /** Called by BaseNoModelActivity.onResume: requests go to this activity. */
    public static void setCurrentActivity(Activity activity) {
        sActivity = new WeakReference<>(activity);
    }

    /** Called by BaseNoModelActivity.onRequestPermissionsResult: answers the pending request. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
            int[] grantResults) {
        Request request = sPending;
        if (requestCode != REQUEST_CODE || request == null) {
            return;
        }
        sPending = null;
        boolean granted = grantResults.length > 0;
        boolean forever = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                forever |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
            }
        }
        request.answer(granted, forever);
    }

    private static String[] realPermissions(String[] permissions) {
        List<String> result = new ArrayList<>();
        for (String permission : permissions) {
            if (!ACCESS_IMAGE_VIDEO.equals(permission)) {
                result.add(permission);
            } else if (Build.VERSION.SDK_INT >= 33) {
                result.add(Manifest.permission.READ_MEDIA_VIDEO);
                result.add(Manifest.permission.READ_MEDIA_IMAGES);
            } else {
                result.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
        return result.toArray(new String[0]);
    }

    private static List<String> missing(String[] permissions) {
        List<String> result = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), permission) != PackageManager.PERMISSION_GRANTED) {
                result.add(permission);
            }
        }
        return result;
    }

    public static class Request {
        private final String[] permissions;
        private String desc;
        private ACallback callback;

        private Request(String[] permissions) {
            this.permissions = realPermissions(permissions);
        }

        /** Why the app asks; shown to a user who has refused before. */
        public Request reqPermissionDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Request callback(ACallback callback) {
            this.callback = callback;
            return this;
        }

        /** Calls onGranted at once if all are held, else asks the resumed activity's user. */
        public void request() {
            List<String> missing = missing(permissions);
            Activity activity = sActivity.get();
            if (missing.isEmpty()) {
                answer(true, false);
                return;
            }
            if (activity == null || activity.isFinishing()) {
                answer(false, false);
                return;
            }
            for (String permission : missing) {
                if (desc != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    Toast.makeText(activity, desc, Toast.LENGTH_LONG).show();
                    break;
                }
            }
            sPending = this;
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }

        private void answer(boolean granted, boolean forever) {
            if (callback == null) {
                return;
            }
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied(forever);
            }
        }
    }
}
