/*
 * Runs the OTP step of the credit application. On load it requests a verification code for the
 * logged-in user's phone and starts the resend countdown at once, without waiting for the send
 * result, which reaches ActionCallback on the main thread. setupView runs the base setup first,
 * then fills the title and formatted phone, shows route progress when the application data carries
 * a route list, and attaches debounced handlers to resend, help and back. It also attaches one
 * OtpPinCallback for code sending and one for code entry. On destroy, a non-empty inputRouterValue
 * is reported as a statistics event.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import app.event.EventPoster
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.atm.ui.ActionCallback
import app.bridge.NetworkClients as ApiServiceHolder
import app.credit.callback2.OtpPinCallback
import app.credit.callback2.OtpVerifyClickListener
import app.credit.callback2.OtpVerifyViewSupplier
import app.resources7.LayoutIds
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.view.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.req.SmsActionReq
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV2View
import com.galviza.jalrevo.credit.view.OpenAccountRouterProgressViewV2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

@Route(path = "/credit_score/oc_otp_verify_activity",
    name = "Credit授信OTP验证页面")
class OcOtpVerifyActivity : OcApplyBaseActivity() {

    companion object {
        const val defaultCode = 0

        /**
         * Returns null when no user is logged in, so sendSms2 then builds its request with a null
         * phone number.
         */
        fun getPhoneNo(): String? {
            var phoneNo: String? = null
            if (BaseApplication.hasLogin()) {
                phoneNo = EventPoster.getPhoneNumber()
            }
            return phoneNo
        }
    }

    private var phoneNo: String? = null

    var inputRouterValue: String? = null

    /** The token of the last verified SMS code, saved against the application. */
    var smsToken: String? = null
    private val titleView by lazy(OtpVerifyViewSupplier(this, 0))
    private val backButton by lazy(OtpVerifyViewSupplier(this, 1))
    private val helpButton by lazy(OtpVerifyViewSupplier(this, 2))
    private val resendTextView by lazy(OtpVerifyViewSupplier(this, 3))
    val otpView by lazy(OtpVerifyViewSupplier(this, 4))
    private val phoneTextView by lazy(OtpVerifyViewSupplier(this, 5))
    private val routerProgressView by lazy(OtpVerifyViewSupplier(this, 6))


    /**
     * voiceSms is copied into the request unchanged, and processLogic passes 0. The request also
     * fixes businessType to 15 and codeCount to 4 and takes the email from the OTP view.
     * ActionCallback receives this same request object together with 15.
     */
    fun sendSms2(voiceSms: Int) {
        val req = SmsActionReq()
        req.businessType = 15
        req.phoneNo = getPhoneNo()
        req.voiceSms = voiceSms
        req.codeCount = 4
        req.email = getOtpView().email
        (ApiServiceHolder.instance.service as PayApiService)
            .sendSms(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ActionCallback(
                    15,
                    req,
                    this
                )
            )
    }

    private fun getOtpView(): OneTimeCodeV2View {
        return otpView as OneTimeCodeV2View
    }

    override fun getLayoutId(): Int {
        return LayoutIds.cs_oc_verify_layout
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        sendSms2(0)
        getOtpView().startCountdown()
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(Color.WHITE)
        (titleView as TextView).text = getApplyTitle()
        val applyData = applyData
        val routeInfoList = applyData?.routeInfoList
        // The progress view is only made visible inside this branch, so without a route list it
        // keeps the visibility set in the layout.
        if (routeInfoList != null) {
            (routerProgressView as OpenAccountRouterProgressViewV2).setVisibility(View.VISIBLE)
            (routerProgressView as OpenAccountRouterProgressViewV2).setRouteData(getProgressIndex(), routeInfoList)
        }

        (phoneTextView as TextView).setText(CommonUtils.formatPhoneForDisplay(getPhoneNo()))

        setDebouncedClickListener(
            OtpVerifyClickListener(
                this,
                1
            ),
            helpButton as ImageView
        )
        setDebouncedClickListener(
            OtpVerifyClickListener(
                this,
                2
            ),
            backButton as ImageView
        )

        // The send-code and code-entered listeners each get their own OtpPinCallback instance
        // rather than a shared one.
        getOtpView().setSendCodeListener(OtpPinCallback(this))
        getOtpView().setCodeEnteredListener(OtpPinCallback(this))
        setDebouncedClickListener(
            OtpVerifyClickListener(
                this,
                0
            ),
            resendTextView as TextView
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        if (!TextUtils.isEmpty(inputRouterValue)) {
            val param = HashMap<String, String>()
            param["screen_name"] = "OcOtpVerifyActivity"
            // getResourceEntryName throws if the OTP view's id has no resource entry, which would
            // end onDestroy after super has already run.
            val key: String = resources.getResourceEntryName(getOtpView().id)
            // The isEmpty check above already rules out null here, so the "null" fallback only
            // satisfies the type.
            param[key] = inputRouterValue ?: "null"
            StatisticsUtil.getInstance().trackViewWithParams("oc_input_router_screen", param)
        }
    }
}
