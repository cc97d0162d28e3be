/*
 * Screen where the user enters the SMS code for binding a wallet. processLogic asks the credit API
 * to send the SMS on the io scheduler and hands the result to BindSmsSubscriber on the main
 * thread. It also starts the code view's countdown at once, without waiting for that reply.
 * setupView reads the number passed by the previous screen, fills the title bar and, when the
 * apply data has a route list, shows the progress view at getProgressIndex(). The code-entered
 * listener only stores the latest code, and onDestroy reports its length to analytics.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.cache.CreditRepository
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV2View
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.view.OpenAccountRouterProgressViewV2
import subscriber.BindSmsSubscriber
import app.util.AnalyticsTracker
import viewutil.ViewUtils
import java.util.HashMap
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Route(path = "/credit_score/oc_bind_wallet_otp_activity")
class OcBindWalletOtpActivity : OcApplyBaseActivity() {
    /**
     * Taken from the "bind_phone_num" extra; null when the previous screen did not pass it.
     */
    private var bindPhoneNum: String? = null
    /**
     * Null until the code view reports an entered code; each new entry replaces the previous one.
     */
    private var lastInput: String? = null

    override fun getLayoutId(): Int {
        return R.layout.cs_oc_bind_wallet_otp_layout
    }

    override fun initData() {
        super.initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        //记录埋点otp数据
        if (!TextUtils.isEmpty(lastInput)) {
            val eventProperties = HashMap<String, String>()
            eventProperties["screen_name"] = OcBindWalletOtpActivity::class.java.simpleName
            // The key is the resource entry name of the OTP view's id and the value is only the
            // code's length; for example, a six-digit entry sends "6", never the digits
            // themselves.
            eventProperties[resources.getResourceEntryName(findViewById<OneTimeCodeV2View>(R.id.otp_view).id)] =
                (lastInput?.length ?: 0).toString()
            AnalyticsTracker.getInstance().trackViewWithParams("oc_input_router_screen", eventProperties)
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // subscribeOn(io) keeps the network call off the UI thread, and observeOn(mainThread) lets
        // BindSmsSubscriber touch views safely.
        CreditRepository.getInstance().api
            .bindWalletSendSms()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BindSmsSubscriber(this))
        findViewById<OneTimeCodeV2View>(R.id.otp_view).startCountdown()
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(Color.WHITE)
        bindPhoneNum = intent.getStringExtra("bind_phone_num")
        findViewById<TextView>(R.id.router_title_tv).text = getApplyTitle()
        findViewById<TextView>(R.id.router_right_tv).text = getString(R.string.cs_oc_wallet_context_us)
        findViewById<TextView>(R.id.router_right_tv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.phone_number_tv).text = bindPhoneNum
        // The progress view is made visible only when both applyData and its routeInfoList are
        // non-null; otherwise it keeps the visibility set in the layout.
        applyData?.let { data ->
            data.routeInfoList?.let { routes ->
                findViewById<OpenAccountRouterProgressViewV2>(R.id.router_progress_view).visibility =
                    View.VISIBLE
                findViewById<OpenAccountRouterProgressViewV2>(R.id.router_progress_view).setRouteData(
                    getProgressIndex(),
                    routes
                )
            }
        }
        ViewUtils.setOnClick(findViewById<ImageView>(R.id.router_back_img)) {
            onBackPressed()
        }
        ViewUtils.setOnClick(findViewById<ImageView>(R.id.router_close_img)) {
            // Unlike the back icon, which only leaves this screen, the close icon closes every open
            // apply page and goes home.
            returnToHome()
        }
        ViewUtils.setOnClick(findViewById<TextView>(R.id.router_right_tv)) {
        }
        findViewById<OneTimeCodeV2View>(R.id.otp_view).setSendCodeListener { _, _, _ ->
        }
        findViewById<OneTimeCodeV2View>(R.id.otp_view).setCodeEnteredListener {
            // remembered for the tracking event sent in onDestroy
            lastInput = it
        }
        ViewUtils.setOnClick(findViewById<TextView>(R.id.contact_us_tv)) {
        }
    }
}
