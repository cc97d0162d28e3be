package app.home;

import app.util.AppCommonUtils;
import app.util.ChannelHolder;

import com.galviza.jalrevo.ui.activity.SplashActivity;

import java.lang.ref.WeakReference;

/**
 * Holds the splash activity weakly, so a pending result does not keep it alive.
 */
public final class SplashAdapter extends ChannelHolder {
    public WeakReference activityRef;

    @Override
    public final void onResult(Object obj) {
        // activityRef must be assigned before a result arrives, or this dereference throws.
        SplashActivity activity = (SplashActivity) this.activityRef.get();
        // The result is dropped if the activity is gone or SplashRunnable has already navigated.
        if (AppCommonUtils.isActivityAlive(activity) && !activity.navigated) {
            activity.goToNextPage(1);
        }
    }

    @Override
    public final void onCleared() {
    }
}
