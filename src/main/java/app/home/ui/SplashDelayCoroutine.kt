package app.home.ui

import com.galviza.jalrevo.ui.activity.HomeActivity
import com.galviza.jalrevo.ui.fragment.SplashFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Waits five seconds, then lets the hosting HomeActivity dismiss the splash on the main thread
suspend fun splashDelayCoroutine(fragment: SplashFragment) {
    // delay is cancellable, so cancelling the caller's scope skips the dismissal.
    delay(5000)
    withContext(Dispatchers.Main) {
        fragment.apply {
            // Skips the dismissal when the fragment is detached or hosted by another activity
            // type.
            if (fragment.isAdded && fragment.activity is HomeActivity) {
                (fragment.activity as HomeActivity).dismissSplash()
            }
        }
    }
}

/**
 * The splashDelayCoroutine request as a suspend block for the view-model launchers.
 */
class SplashDelayCoroutine(private val fragment: SplashFragment) : suspend () -> Any? {
    override suspend fun invoke(): Any? = splashDelayCoroutine(fragment)
}
