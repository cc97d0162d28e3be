/*
 * Listens to activity lifecycle callbacks and keeps two pieces of shared state on
 * CaltaBexBenchmark up to date. Each create adds a weak reference to the activity list, and each
 * destroy removes that activity's reference. Resume points topActivity at the activity. A pause or
 * destroy clears topActivity only if it still points at that same activity.
 */
package app.debug

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps CaltaBexBenchmark.topActivity as the resumed activity, or null between a pause and the next
 * resume. activityRefs holds only weak references.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // 清理已经销毁的引用
        val activityRefs = CaltaBexBenchmark.activityRefs
        // Each create first prunes references whose activity has been collected, so the list
        // doesn't fill up with dead entries.
        activityRefs.removeAll { it.get() == null }
        activityRefs.add(WeakReference(activity))
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Identity comparison, so a later resumed activity is never cleared by an older one's
        // destroy.
        if (CaltaBexBenchmark.topActivity === activity) {
            CaltaBexBenchmark.topActivity = null
        }
        // 清理已销毁或正在销毁的 Activity 引用
        CaltaBexBenchmark.activityRefs.removeAll { weakRef: WeakReference<Activity> ->
            val a = weakRef.get()
            // Drops collected references and the reference to the activity being destroyed, even
            // though it may not have been collected yet.
            a == null || a === activity
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (CaltaBexBenchmark.topActivity === activity) {
            CaltaBexBenchmark.topActivity = null
        }
    }

    override fun onActivityResumed(activity: Activity) {
        CaltaBexBenchmark.topActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }
}
