package com.galviza.jalrevo.account.other

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import logging.Logger2

/**
 * Fragment factory for the devices whose restore of the PIN screen's fragments can fail: a fragment
 * that cannot be re-created from saved state comes back as an empty one instead of crashing the
 * screen, which then adds its own fragment again.
 */
class SafeFragmentFactory : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return try {
            super.instantiate(classLoader, className)
        } catch (e: Fragment.InstantiationException) {
            Logger2.e("SafeFragmentFactory", "instantiate $className", e)
            Fragment()
        }
    }
}
