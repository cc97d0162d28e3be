package com.galviza.jalrevo.teller.ui.fragment

import ke.FeatureFlags

/**
 * Exposes FeatureFlags.isEnabled() as a function value, re-read on every call.
 */
object BoolFlagSupplier : () -> Boolean {
    override fun invoke(): Boolean {
        return FeatureFlags.isEnabled()
    }
}
