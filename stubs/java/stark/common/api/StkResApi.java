// Stand-in for the stark common library (not served by any registry): client of the maker's
// resource server. The maker's host in a tag url is replaced by the system property stk.res.base
// (default http://localhost:8095), where standin.ResServer answers.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import stark.common.base.a;
import stark.common.bean.StkResBeanExtraData;

public class StkResApi {

    /**
     * GETs a tag's resource list on a background thread and calls back on the main thread with
     * the entries, their extra data parsed into extraClass; on any failure with (false, message,
     * null). The exts (e.g. paging) are sent as query parameters whatever isPageDivide says. No
     * callback is made once owner (may be null) is destroyed.
     */
    public static <T> void getTagResourceListWithExtraData(final LifecycleOwner owner, final String tagUrl,
                                                           final Map<String, Object> exts, boolean isPageDivide,
                                                           final Class<T> extraClass,
                                                           final a<List<StkResBeanExtraData<T>>> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                String msg;
                List<StkResBeanExtraData<T>> list = null;
                try {
                    JsonObject root = new Gson().fromJson(get(url(tagUrl, exts)), JsonObject.class);
                    msg = root.has("msg") ? root.get("msg").getAsString() : "";
                    if (root.get("code").getAsInt() == 0) {
                        JsonElement items = root.getAsJsonObject("data").get("list");
                        Type type = TypeToken.getParameterized(List.class,
                                TypeToken.getParameterized(StkResBeanExtraData.class, extraClass).getType()).getType();
                        list = new Gson().fromJson(items, type);
                        success = list != null;
                    }
                } catch (Exception e) {
                    msg = e.toString();
                }
                deliver(owner, callback, success, msg, list);
            }
        }, "StkResApi").start();
    }

    private static <D> void deliver(final LifecycleOwner owner, final a<D> callback, final boolean success,
                                    final String msg, final D data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
                if (callback != null) callback.onResult(success, msg, success ? data : null);
            }
        });
    }

    /** The tag url on the configured server, with exts as its query. */
    static String url(String tagUrl, Map<String, Object> exts) throws Exception {
        StringBuilder sb = new StringBuilder(System.getProperty("stk.res.base", "http://localhost:8095"));
        sb.append(URI.create(tagUrl).getRawPath());
        char sep = '?';
        if (exts != null) {
            for (Map.Entry<String, Object> e : exts.entrySet()) {
                sb.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
                sep = '&';
            }
        }
        return sb.toString();
    }

    private static String get(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) throw new Exception("HTTP " + code + " for " + url);
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            in.close();
            return out.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }
}
