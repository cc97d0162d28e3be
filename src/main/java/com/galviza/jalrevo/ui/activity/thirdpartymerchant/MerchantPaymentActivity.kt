/*
 * Starts a merchant checkout that another app opens with a token, and runs it only once the user
 * is logged in. setupView finds the token in the intent, and processLogic either starts
 * MerchantCheckoutTask on the IO dispatcher or sends the user to sign-up or login. When the user
 * comes back, onRestart starts the checkout if a login happened in the meantime, and otherwise
 * finishes all activities. hasLoggedIn carries that state between the two calls.
 */
package com.galviza.jalrevo.ui.activity.thirdpartymerchant

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.callback.SafeLockCheck
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.util.ActivityUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import merchant.MerchantCheckoutTask
import app.util.AppCommonUtils

@Route(name = "商户支付, sdk拉起支付页面", path = "/main/merchant_payment")
class MerchantPaymentActivity : BaseActivity(), SafeLockCheck {

    var token: String? = null

    /**
     * Stays false until a checkout run has been started. onRestart uses it to tell a first return
     * from login apart from any later return.
     */
    var hasLoggedIn: Boolean = false


    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData() {
        //仅记录上一个页面的host，不记录scheme
        referrerHost = null //每次初始化 都把referrer重置
        // Activity.getReferrer gives the caller's Uri, so referrerHost becomes that Uri's host. It
        // stays null when there is no referrer.
        val referrer = referrer
        if (referrer != null) {
            referrerHost = referrer.host
        }
    }

    override fun initStatusBar() {
        initStatusBar(true)
    }

    override fun setupView() {
        requestLayoutFullScreen()
        if (intent != null) {
            val stringExtra = intent.getStringExtra("token")
            if (stringExtra != null) {
                token = stringExtra
            }
        }
        // The token comes from three sources, tried in order: the "token" extra, the base query
        // parameter, then the intent data Uri. The first non-empty value wins.
        if (TextUtils.isEmpty(token)) {
            token = getQueryParameter("token")
        }
        //第三方支付获取token
        if (TextUtils.isEmpty(token)) {
            val data = intent.data
            if (data != null) {
                token = data.getQueryParameter("token")
            }
        }
        token?.let {
            AutoTrackUtil.trackActivityProperties(this, HashMap<String, Any>().apply {
                put("element_extra_id", it)
            })
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        if (BaseApplication.hasLogin()) {
            hasLoggedIn = true
            showLoadingDialog(true)
            lifecycleScope.launch(
                Dispatchers.IO,
                block = MerchantCheckoutTask(null, this)
            )
        } else {
            hasLoggedIn = false
            AppCommonUtils.openSignUpOrLogin(
                null,
                null
            )
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Example: if the activity starts logged out, the login screen opens. When the user
        // returns logged in, checkout starts and hasLoggedIn becomes true, so the next restart
        // finishes all activities.
        if (!hasLoggedIn && BaseApplication.hasLogin()) {
            hasLoggedIn = true
            showLoadingDialog(true)
            lifecycleScope.launch(
                Dispatchers.IO,
                block = MerchantCheckoutTask(null, this)
            )
        } else {
            ActivityUtils.finishAllActivities()
        }
    }

    override fun ignoreLock(): Boolean {
        return true
    }

    companion object {
        //上一个页面的host
        @JvmField
        var referrerHost: String? = null
    }
}
