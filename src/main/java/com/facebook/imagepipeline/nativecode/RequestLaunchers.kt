package com.facebook.imagepipeline.nativecode

import androidx.lifecycle.MutableLiveData
import com.galviza.jalrevo.core.base.BaseViewModel
import kotlinx.coroutines.Job

/**
 * Runs [block] in this view model's scope and reports it to [liveData], as [b_2.z] does.
 */
fun <T> BaseViewModel.z(
    block: suspend () -> T,
    liveData: MutableLiveData<*>?,
    delay: Long = 0L,
    showLoading: Boolean = false,
    showErrorToast: Boolean = false
): Job = b_2.x(this, block, liveData, delay, showLoading, showErrorToast)

/**
 * Runs [block] in this view model's scope with [b_2.A]: the loading state first, then the result.
 */
fun <T> BaseViewModel.A(block: suspend () -> T, liveData: MutableLiveData<*>?, delay: Long = 0L): Job =
    b_2.A(this, block, liveData, delay)

/** Toasts this message briefly; a null or empty message shows nothing. */
fun CharSequence?.F() = b_2.F(this)

/** Toasts the string [resId] briefly. */
fun G(resId: Int) = b_2.G(resId)
