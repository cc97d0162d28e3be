package com.galviza.jalrevo.core.interceptor

import android.content.Context
import android.text.TextUtils
import app.util.AppCommonUtils
import app.util.ThreadUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.galviza.jalrevo.core.base.BaseApplication

/**
 * Sends a logged-out user to sign-in instead of a page that needs an account. An activity route
 * outside the pages a logged-out user may see (the account group: sign-up, log-in, PIN and
 * password recovery; splash, home, update, welcome-back, customer service and the web view for help
 * and terms) is interrupted while no user is logged in (no stored token), and the sign-up or log-in
 * page opens with the route as the page to go to once signed in. Every other navigation continues.
 */
@Interceptor(priority = 7, name = "CheckLogInInterceptor")
class CheckLogInInterceptor : IInterceptor {

    private var context: Context? = null

    override fun init(context: Context) {
        this.context = context.applicationContext
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        if (postcard.type == RouteType.ACTIVITY && needLogin(postcard) && !BaseApplication.hasLogin()) {
            val target = postcard.uri?.toString() ?: "arouter:/" + postcard.path
            ThreadUtils.runOnMain { AppCommonUtils.openSignUpOrLogin(null, target) }
            callback.onInterrupt(IllegalStateException("Log in first: ${postcard.path}"))
            return
        }
        callback.onContinue(postcard)
    }

    private fun needLogin(postcard: Postcard): Boolean {
        val path = postcard.path
        if (TextUtils.isEmpty(path)) {
            return false
        }
        return postcard.group != LOGGED_OUT_GROUP && path !in LOGGED_OUT_PATHS
    }

    companion object {
        /** Sign-up, log-in and the recovery flows that run before a user is logged in. */
        private const val LOGGED_OUT_GROUP = "account"

        private val LOGGED_OUT_PATHS = setOf(
            "/main/splash",
            "/main/home",
            "/main/update",
            "/main/welcome_back",
            "/main/echat",
            "/common/webview"
        )
    }
}
