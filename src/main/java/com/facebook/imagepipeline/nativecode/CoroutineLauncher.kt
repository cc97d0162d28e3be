package com.facebook.imagepipeline.nativecode

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.galviza.jalrevo.core.base.BaseViewModel
import kotlinx.coroutines.Job

/**
 * Named entry points to the request launchers and toasts of [b_2].
 */
object CoroutineLauncher {

    /** Keeps [application] as the process Application. */
    @JvmStatic
    fun initialize(application: Application) {
        b_2.b = application
    }

    /** [b_2.z]: [defaultsMask] bits 4, 8 and 16 take the defaults of delay, loading and error toast. */
    @JvmStatic
    fun <T> launchRequest(
        vm: BaseViewModel,
        block: suspend () -> T,
        liveData: MutableLiveData<*>?,
        delay: Long,
        showLoading: Boolean,
        showErrorToast: Boolean,
        defaultsMask: Int
    ): Job = b_2.z(vm, block, liveData, delay, showLoading, showErrorToast, defaultsMask)

    /** [b_2.A]: the loading state first, then the result, after [delay] millis. */
    @JvmStatic
    fun <T> launchPlainRequest(vm: BaseViewModel, block: suspend () -> T, liveData: MutableLiveData<*>?, delay: Long): Job =
        b_2.A(vm, block, liveData, delay)

    /** Toasts the string [resId] briefly. */
    @JvmStatic
    fun showToast(resId: Int) = b_2.G(resId)
}
