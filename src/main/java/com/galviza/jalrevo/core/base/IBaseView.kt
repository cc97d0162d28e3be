package com.galviza.jalrevo.core.base

import androidx.lifecycle.LifecycleCoroutineScope

/**
 * A screen that a presenter or an observer can put into its loading state.
 */
interface IBaseView {

    fun showLoadingDialog(show: Boolean)

    /**
     * A screen whose loading state cannot be cancelled by the user shows it as in
     * [showLoadingDialog].
     */
    fun showLoadingDialog(show: Boolean, cancelable: Boolean) {
        showLoadingDialog(show)
    }

    /**
     * The scope a presenter launches this screen's work in; null for a screen with no lifecycle,
     * in which case that work is not started.
     */
    fun getCoroutineScope(): LifecycleCoroutineScope? {
        return null
    }
}
