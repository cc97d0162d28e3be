package com.facebook.imagepipeline.nativecode

import androidx.lifecycle.MutableLiveData
import com.galviza.jalrevo.core.base.BaseViewModel
import kotlinx.coroutines.Job

/**
 * Runs [block] in this view model's scope and reports it to [liveData], as [AppToolkit.runRequest] does.
 */
fun <T> BaseViewModel.runRequest(
    block: suspend () -> T,
    liveData: MutableLiveData<*>?,
    delay: Long = 0L,
    showLoading: Boolean = false,
    showErrorToast: Boolean = false
): Job = AppToolkit.runRequestWithOptions(this, block, liveData, delay, showLoading, showErrorToast)

/**
 * Runs [block] in this view model's scope with [AppToolkit.runLoadingRequest]: the loading state first, then the result.
 */
fun <T> BaseViewModel.runLoadingRequest(block: suspend () -> T, liveData: MutableLiveData<*>?, delay: Long = 0L): Job =
    AppToolkit.runLoadingRequest(this, block, liveData, delay)

/** Toasts this message briefly; a null or empty message shows nothing. */
fun CharSequence?.showToast() = AppToolkit.showToast(this)

/** Toasts the string [resId] briefly. */
fun showToast(resId: Int) = AppToolkit.showToast(resId)
