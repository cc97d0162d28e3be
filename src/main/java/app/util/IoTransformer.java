package app.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * Subscribes upstream on the io scheduler and adds a per-item OrderSubscriber; modes 0 and 1
 * map to dispatcher modes 1 and 2, any other to 3.
 */
public final class IoTransformer implements ObservableTransformer {

    public final int mode;
    public final String tag;

    public IoTransformer(String str, int i) {
        this.mode = i;
        this.tag = str;
    }

    @Override
    public final ObservableSource apply(Observable observable) {
        switch (this.mode) {
            case 0:
                // doOnNext runs on the thread that emits each item.
                return observable.subscribeOn(Schedulers.io()).doOnNext(new OrderSubscriber(this, 1));
            case 1:
                return observable.subscribeOn(Schedulers.io()).doOnNext(new OrderSubscriber(this, 2));
            default:
                return observable.subscribeOn(Schedulers.io()).doOnNext(new OrderSubscriber(this, 3));
        }
    }
}
