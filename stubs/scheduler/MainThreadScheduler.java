// Stands in for RxAndroid's AndroidSchedulers (io.reactivex.rxjava2:rxandroid) under the name the
// callers use; every method hands on to AndroidSchedulers.mainThread().
package scheduler;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MainThreadScheduler {

    private MainThreadScheduler() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler getIns() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler getInstance() {
        return AndroidSchedulers.mainThread();
    }
}
