package com.galviza.jalrevo.core.util

import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter

object OnLineChatUtils {

    /** Opens the customer-service chat for the given entry type ("CICO", ...). */
    @JvmStatic
    fun startLine(entryType: String?) {
        try {
            ARouter.getInstance().build("/main/echat")
                .withString("extra_type", entryType ?: "default")
                .navigation()
        } catch (e: Exception) {
            Log.e("OnLineChatUtils", "startLine: ", e)
        }
    }
}
