// Stands in for RxJava 2's io.reactivex.schedulers.Schedulers under the name the callers use;
// c is the library's IO scheduler, Schedulers.io().
package ho;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {

    public static final Scheduler c = Schedulers.io();

    private a_2() {
    }
}
