package app.util;

import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.base.BaseFragment;

import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Action;

/**
 * Hides the loading dialog when the stream ends. source must be a LoadingTransformer whose ref
 * holds a BaseFragment in mode 0 and a BaseActivity otherwise.
 */
public final class DismissLoadingAction implements Action {

    public final int mode;
    public final ObservableTransformer source;

    public DismissLoadingAction(ObservableTransformer observableTransformer, int i) {
        this.mode = i;
        this.source = observableTransformer;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                BaseFragment baseFragment = (BaseFragment) ((LoadingTransformer) this.source).ref.get();
                // If the fragment was already collected, there is nothing to hide.
                if (baseFragment != null) {
                    baseFragment.showLoadingDialog(false);
                    return;
                }
                return;
            default:
                BaseActivity activity = (BaseActivity) ((LoadingTransformer)
                    this.source).ref.get();
                if (activity != null) {
                    activity.showLoadingDialog(false);
                    return;
                }
                return;
        }
    }
}
