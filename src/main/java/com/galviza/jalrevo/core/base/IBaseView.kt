package com.galviza.jalrevo.core.base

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
}
