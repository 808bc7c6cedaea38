// Stand-in for the stark common library (not served by any registry): runs work off the main
// thread with RxJava 3 and hands the results to the main thread.
package stark.common.basic.utils;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {

    public interface Callback<T> {
        /** Runs on an io thread; emits results with emitter.onNext. */
        void doBackground(ObservableEmitter<T> emitter);

        /** Runs on the main thread for each emitted result. */
        void accept(T t);
    }

    /** Starts callback.doBackground on Schedulers.io(); errors are logged, not thrown. */
    public static <T> void create(Callback<T> callback) {
        Observable.create(callback::doBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::accept, e -> Log.e("RxUtil", "background work failed", e));
    }
}
