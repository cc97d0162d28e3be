/*
 * Forwards activity lifecycle events to AppStartupPerfTracker. Creation and destruction of
 * activities that implement IgnoreAppStartTimeTrack are skipped, and their resumes go to a
 * separate tracker method. Paused, started, stopped and save-state events are ignored.
 */
package com.jalrevo.lib.apm

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.jalrevo.lib.apm.inf.IgnoreAppStartTimeTrack
import com.jalrevo.lib.apm.startup.AppStartupPerfTracker

class LibApmLifecycleCallback : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity !is IgnoreAppStartTimeTrack) {
            AppStartupPerfTracker.onActivityCreated(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity !is IgnoreAppStartTimeTrack) {
            AppStartupPerfTracker.onActivityDestroyed(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Unlike creation and destruction, resumes of ignored activities are still reported,
        // through onIgnoreActivityResumed instead of onActivityResumed.
        if (activity is IgnoreAppStartTimeTrack) {
            AppStartupPerfTracker.onIgnoreActivityResumed(activity)
        } else {
            AppStartupPerfTracker.onActivityResumed(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
