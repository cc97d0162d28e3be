// Stands in for RxAndroid's io.reactivex.android.schedulers.AndroidSchedulers under the name the
// callers use; a() hands on to AndroidSchedulers.mainThread().
package pn;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {

    private a_2() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
