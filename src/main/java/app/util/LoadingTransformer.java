package app.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.lang.ref.WeakReference;

/**
 * Shows a loading dialog on subscribe and hides it on termination. The weak ref keeps the fragment
 * or activity collectable.
 */
public final class LoadingTransformer implements ObservableTransformer {

    public final int mode;
    public final WeakReference ref;

    public LoadingTransformer(WeakReference weakReference, int i) {
        this.mode = i;
        this.ref = weakReference;
    }

    @Override
    public final ObservableSource apply(Observable observable) {
        switch (this.mode) {
            case 0:
                // doFinally fires on completion, error or dispose.
                return observable.doOnSubscribe(new OrderSubscriber(this, 0)).doFinally(new DismissLoadingAction(this, 0));
            default:
                return observable.doOnSubscribe(new OrderSubscriber(this, 4)).doFinally(new DismissLoadingAction(this, 1));
        }
    }
}
