/*
 * Registers for the lifecycle events of every activity, but reacts only to destruction of the one
 * activity it was created with. It then holds a lock on the helper and sets b, c and d to null, g
 * to LayoutCacheValue.EMPTY and m to false. It also unregisters and clears the callbacks object
 * held in j.
 */
package screens.layout

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.swmansion.rnscreens.utils.ScreenDummyLayoutHelper

/**
 * Resets the state of the dummy layout helper and unregisters its lifecycle callbacks
 * once the activity it was created for is destroyed.
 */
class ActivityLifecycleWatcher(
    private val activity: Activity,
    private val layoutHelper: ScreenDummyLayoutHelper,
) : Application.ActivityLifecycleCallbacks {
    /**
     * The remaining lifecycle callbacks are empty, because only destruction matters here.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(destroyedActivity: Activity) {
        // Reference identity is used, so destroying any other activity leaves the helper as it is.
        if (destroyedActivity === activity) {
            val application = destroyedActivity.application
            // The reset and the unregistering happen as one step for any code that synchronises on
            // the same helper.
            synchronized(layoutHelper) {
                layoutHelper.b = null
                layoutHelper.c = null
                layoutHelper.d = null
                layoutHelper.g = LayoutCacheValue.EMPTY
                layoutHelper.m = false
                val callbacks = layoutHelper.j
                // j is set to null after unregistering, so a repeated destroy event skips the
                // unregister call.
                if (callbacks != null) {
                    application.unregisterActivityLifecycleCallbacks(callbacks)
                    layoutHelper.j = null
                }
            }
        }
    }
}
