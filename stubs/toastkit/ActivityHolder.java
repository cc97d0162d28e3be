// Stand-in for Toaster (com.hjq.toast): tracks the activity in front, under the package its caller
// imports.
package toastkit;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Registered for activity callbacks, activity is the last created or resumed activity, or null once it is destroyed. */
public final class ActivityHolder implements Application.ActivityLifecycleCallbacks {

    private static volatile ActivityHolder instance;

    public Activity activity;

    private ActivityHolder() {
    }

    public static ActivityHolder getInstance() {
        if (instance == null) {
            synchronized (ActivityHolder.class) {
                if (instance == null) {
                    instance = new ActivityHolder();
                }
            }
        }
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
        }
    }
}
