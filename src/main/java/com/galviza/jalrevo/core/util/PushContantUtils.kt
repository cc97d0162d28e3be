package com.galviza.jalrevo.core.util

import com.galviza.jalrevo.core.base.BaseApplication

object PushContantUtils {

    /** True when a user is signed in; otherwise opens the login page and returns false. */
    @JvmStatic
    fun checkNeedLogin(): Boolean {
        if (BaseApplication.hasLogin()) return true
        ActivityHelper.goToLogin()
        return false
    }
}
