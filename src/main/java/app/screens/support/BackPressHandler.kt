/*
 * Registers a back-press callback with the hosting activity's dispatcher at most once, gated by
 * the attached and enabled flags.
 */
package app.screens.support

import androidx.activity.OnBackPressedCallback
import com.swmansion.rnscreens.ScreenStackFragment

class BackPressHandler(
    val fragment: ScreenStackFragment,
    val callback: OnBackPressedCallback
) {
    var attached: Boolean = false
    var enabled: Boolean = true

    fun attachCallback() {
        if (!attached && enabled) {
            val activity = fragment.activity
            if (activity != null) {
                val dispatcher = activity.onBackPressedDispatcher
                if (dispatcher != null) {
                    // Passing the fragment as lifecycle owner ties the callback to the fragment's
                    // lifecycle.
                    dispatcher.addCallback(fragment, callback)
                }
            }
            // Set even when the fragment had no activity, so a later call does not try to register
            // again.
            attached = true
        }
    }
}
