package app.home;

import app.util.AppCommonUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.galviza.jalrevo.ui.activity.SplashActivity;

import java.lang.ref.WeakReference;

/**
 * The splash page's fallback: scheduled with a delay, it does no background work and, once the
 * delay has passed, moves the page on unless SplashRunnable has already done so. Holds the splash
 * activity weakly, so a pending result does not keep it alive.
 */
public final class SplashAdapter extends ThreadUtils.SimpleTask<Object> {
    public WeakReference activityRef;

    @Override
    public final Object doInBackground() {
        return null;
    }

    @Override
    public final void onSuccess(Object obj) {
        // activityRef must be assigned before a result arrives, or this dereference throws.
        SplashActivity activity = (SplashActivity) this.activityRef.get();
        // The result is dropped if the activity is gone or SplashRunnable has already navigated.
        if (AppCommonUtils.isActivityAlive(activity) && !activity.navigated) {
            activity.goToNextPage(1);
        }
    }

    @Override
    public final void onCancel() {
    }
}
