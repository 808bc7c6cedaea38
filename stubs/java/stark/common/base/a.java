// Stand-in for the stark common library (not served by any registry): the result callback of its
// server calls.
package stark.common.base;

import androidx.annotation.Nullable;

/** Told once, on the main thread, how a request ended: its data on success, null on failure. */
public interface a<T> {
    void onResult(boolean success, String msg, @Nullable T data);
}
