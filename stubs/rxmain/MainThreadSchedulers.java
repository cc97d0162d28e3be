// Stands in for RxAndroid's AndroidSchedulers (io.reactivex.rxjava2:rxandroid) under the name the
// callers use; mainThread() hands on to AndroidSchedulers.mainThread().
package rxmain;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MainThreadSchedulers {

    private MainThreadSchedulers() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
