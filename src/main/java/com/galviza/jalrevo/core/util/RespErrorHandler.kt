package com.galviza.jalrevo.core.util

import android.app.Activity
import com.galviza.jalrevo.util.ToastUtils

object RespErrorHandler {

    /** Shows a failed response's message; without one, its code. Nothing on a closed page. */
    @JvmStatic
    fun handleRespError(activity: Activity?, respCode: String?, respMsg: String?) {
        if (!ActivityHelper.isActivityAlive(activity)) return
        val text = if (!respMsg.isNullOrBlank()) respMsg else "Request failed ($respCode)"
        ToastUtils.showShort(text)
    }
}
