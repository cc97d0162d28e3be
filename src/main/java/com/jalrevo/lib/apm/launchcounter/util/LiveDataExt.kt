package com.jalrevo.lib.apm.launchcounter.util

import androidx.lifecycle.MutableLiveData

/**
 * Posts data as a SuccessResult.
 */
fun postSuccess(liveData: MutableLiveData<*>?, data: Any?) {
    CommonUtils.postSuccess(liveData, data)
}

/**
 * Logs the error and posts its message as an ErrorResult.
 */
fun postError(liveData: MutableLiveData<*>?, error: Throwable?) {
    CommonUtils.postError(liveData, error)
}

/**
 * The live-data posting helpers of CommonUtils under the name some callers use.
 */
typealias LiveDataUtils = CommonUtils

object LiveDataHelper {

    /**
     * Tells the observers that there is no network, instead of loading.
     */
    @JvmStatic
    fun notifyOffline(liveData: MutableLiveData<*>?) {
        CommonUtils.postNoInternet(liveData)
    }
}
