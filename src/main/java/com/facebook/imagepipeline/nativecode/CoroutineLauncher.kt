package com.facebook.imagepipeline.nativecode

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.galviza.jalrevo.core.base.BaseViewModel
import kotlinx.coroutines.Job

/**
 * Named entry points to the request launchers and toasts of [AppToolkit].
 */
object CoroutineLauncher {

    /** Keeps [application] as the process Application. */
    @JvmStatic
    fun initialize(application: Application) {
        AppToolkit.application = application
    }

    /** [AppToolkit.runRequest]: [defaultsMask] bits 4, 8 and 16 take the defaults of delay, loading and error toast. */
    @JvmStatic
    fun <T> launchRequest(
        vm: BaseViewModel,
        block: suspend () -> T,
        liveData: MutableLiveData<*>?,
        delay: Long,
        showLoading: Boolean,
        showErrorToast: Boolean,
        defaultsMask: Int
    ): Job = AppToolkit.runRequest(vm, block, liveData, delay, showLoading, showErrorToast, defaultsMask)

    /** [AppToolkit.runLoadingRequest]: the loading state first, then the result, after [delay] millis. */
    @JvmStatic
    fun <T> launchPlainRequest(vm: BaseViewModel, block: suspend () -> T, liveData: MutableLiveData<*>?, delay: Long): Job =
        AppToolkit.runLoadingRequest(vm, block, liveData, delay)

    /** Toasts the string [resId] briefly. */
    @JvmStatic
    fun showToast(resId: Int) = AppToolkit.showToast(resId)
}
