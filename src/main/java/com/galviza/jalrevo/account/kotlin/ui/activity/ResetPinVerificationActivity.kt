/*
 * Shows a screen that walks the user through one identity check before a new PIN is set or a
 * security flow continues. setupView injects the launch extras and picks the title, and
 * processLogic shows the fragment that matches verifyType. submitResetPinVerify adds the tokens
 * and flow id to a filled request and passes it to the presenter. The contract callbacks then swap
 * in another verification fragment, show an error dialog, or call goNextStep. goNextStep continues
 * the security flow when one was passed in; otherwise it opens the set-new-PIN screen and closes
 * this one.
 */
package com.galviza.jalrevo.account.kotlin.ui.activity

import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.account.res.StringIds
import app.clicks.SwitchClickListener
import app.theme.ColorRes2
import app.account.presenter.ResetPinVerificationPresenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.account.bean.ResetPinVerificationReq
import com.galviza.jalrevo.account.bean.ResetPinVerifyTypeRsp
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp
import com.galviza.jalrevo.account.kotlin.ui.fragment.auth.ResetPinVerification1Fragment
import com.galviza.jalrevo.account.kotlin.ui.fragment.auth.ResetPinVerification2Fragment
import com.galviza.jalrevo.account.kotlin.ui.fragment.auth.ResetPinVerification3Fragment
import com.galviza.jalrevo.account.kotlin.ui.fragment.auth.ResetPinVerification4Fragment
import com.galviza.jalrevo.account.kotlin.ui.fragment.auth.ResetPinVerification5Fragment
import com.galviza.jalrevo.account.ui.mvp.contract.ResetPinVerificationContract
import com.galviza.jalrevo.core.base.BaseMVPActivity
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.string

@Route(path = "/account/reset_pin_verify")
class ResetPinVerificationActivity : BaseMVPActivity<ResetPinVerificationPresenter>(),
    ResetPinVerificationContract.View {

    /**
     * This token comes from the verify-type response. handleResetPinVerifyTypeRsp replaces it, and
     * submitResetPinVerify copies it into every request.
     */
    @JvmField
    var token: String? = null

    /**
     * The SMS token from the launch extras is sent with each request. When there is no security
     * flow, it is also passed as _token to the set-new-PIN route.
     */
    @JvmField
    var smsToken: String? = null

    @JvmField
    var extraData: String? = null

    /**
     * This is the verification type name from the extras, such as FullName or BVN, and
     * processLogic uses it to choose the first fragment.
     */
    @JvmField
    var verifyType: String? = null

    /**
     * When this is non-null the screen works inside a security flow: the title follows its action,
     * requests carry its flowId, and goNextStep hands off to its nextStep.
     */
    @JvmField
    var securityFlow: GetSecurityFlowRsp? = null

    @JvmField
    var titleBar: PpTitleBar? = null

    override fun getLayoutId(): Int {
        return LayoutIds.ac_activity_reset_pin_verification
    }

    /**
     * The title goes to the custom title bar; calls made before setupView assigns titleBar are
     * ignored.
     */
    override fun setTitle(title: CharSequence?) {
        titleBar?.setTitle(title)
    }

    override fun setupView() {
        // This must run before the title is chosen, because it is what fills securityFlow from the
        // Intent.
        ARouter.getInstance().inject(this)
        titleBar = findViewById(ResourceIds.titleBar)

        securityFlow?.also {
            // Action 14 gets the change-mobile-number title; 12 and every other value fall back to
            // the reset-PIN title.
            val title = when (it.action) {
                14 -> {
                    StringIds.ac_change_mobile_number
                }
                12 -> {
                    StringIds.ac_reset_pin
                }
                else -> {
                    StringIds.ac_reset_pin
                }
            }
            setTitle(title.string(this))
        } ?: run {
            // The Activity's setTitle(Int) overload resolves the resource and then reaches the
            // CharSequence override above.
            setTitle(StringIds.ac_reset_pin)
        }
    }

    override fun initData() {
    }

    override fun initStatusBar() {
        initStatusBar(ColorRes2.ppColorBackgroundLight.colorInt(this))
    }

    override fun createPresenter(): IBasePresenter<*> {
        return ResetPinVerificationPresenter()
    }

    /**
     * With a flow, this Activity is not finished here. Without one, the SMS token and extraData go
     * to the set-new-PIN screen with mode 2, and this screen then finishes.
     */
    fun goNextStep() {
        val flow = securityFlow
        if (flow != null) {
            flow.nextStep(this, "realNameVerify")
        } else {
            ARouter.getInstance().build("/account/setnewpin")
                .withString("_token", smsToken)
                .withString("extra_data_2", extraData)
                .withInt("mode", 2)
                .navigation(this)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 529 is handled here. RESULT_OK moves on to the next step, and any
        // other result, including a cancel, closes the screen.
        if (requestCode == 529) {
            if (resultCode == Activity.RESULT_OK) {
                goNextStep()
            } else {
                finish()
            }
        }
    }

    override fun handleResetPinVerifyTypeRsp(rsp: CommonBeanResult<*>) {
        if (rsp.isSuccess) {
            // A successful reply with no data means no further check is required, so the flow
            // moves straight on.
            if (rsp.data == null) {
                goNextStep()
                return
            }

            // The cast throws ClassCastException if data has another type. The token kept here is
            // sent with the next submitResetPinVerify call.
            val data = rsp.data as ResetPinVerifyTypeRsp
            token = data.token
            showVerificationFragment(data.verification)
        } else {
            showErrorMessageDialog(
                rsp.respMsg, getString(StringIds.ac_confirm), SwitchClickListener(this, 24)
            )
        }
    }

    override fun handleResetPinVerifyResult(rsp: CommonStringResult) {
        if (rsp.isSuccess) {
            // The returned string is stored on the flow before nextStep runs, so the flow carries
            // the verification result; without a flow the value is dropped.
            securityFlow?.securityVerifyToken = rsp.data
            goNextStep()
        } else {
            showErrorMessageDialog(rsp.respMsg)
        }
    }

    /**
     * Each branch returns early when the container already holds that fragment class, so repeated
     * calls keep the current fragment and its input. Unknown type names change nothing.
     */
    fun showVerificationFragment(type: String) {
        when (type) {
            "FullName" -> {
                supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer)?.let {
                    if (it is ResetPinVerification1Fragment) {
                        return
                    }
                }
                // commitAllowingStateLoss lets the swap run even after the Activity's state has
                // been saved, but the change can be lost if that state is later restored.
                supportFragmentManager.beginTransaction()
                    .replace(
                        ResourceIds.fragmentContainer,
                        ResetPinVerification1Fragment()
                    )
                    .commitAllowingStateLoss()
            }
            "Email" -> {
                supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer)?.let {
                    if (it is ResetPinVerification2Fragment) {
                        return
                    }
                }
                supportFragmentManager.beginTransaction()
                    .replace(
                        ResourceIds.fragmentContainer,
                        ResetPinVerification2Fragment()
                    )
                    .commitAllowingStateLoss()
            }
            "BankCard", "BankAccount" -> {
                // Both bank types share one fragment that receives the type name. Because the
                // check is by class only, switching between BankCard and BankAccount keeps the
                // fragment already shown.
                showBankVerificationFragment(type)
            }
            "BVN" -> {
                supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer)?.let {
                    if (it is ResetPinVerification4Fragment) {
                        return
                    }
                }
                supportFragmentManager.beginTransaction()
                    .replace(
                        ResourceIds.fragmentContainer,
                        ResetPinVerification4Fragment()
                    )
                    .commitAllowingStateLoss()
            }
            "ID" -> {
                supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer)?.let {
                    if (it is ResetPinVerification5Fragment) {
                        return
                    }
                }
                // Only the ID and bank fragments receive extraData.
                supportFragmentManager.beginTransaction()
                    .replace(
                        ResourceIds.fragmentContainer,
                        ResetPinVerification5Fragment.newInstance(extraData)
                    )
                    .commitAllowingStateLoss()
            }
        }
    }

    fun showBankVerificationFragment(type: String) {
        supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer)?.let {
            if (it is ResetPinVerification3Fragment) {
                return
            }
        }
        supportFragmentManager.beginTransaction()
            .replace(
                ResourceIds.fragmentContainer,
                ResetPinVerification3Fragment.newInstance(type,extraData)
            )
            .commitAllowingStateLoss()
    }

    /**
     * The tokens are filled on every call, and flowId only inside a flow; the boolean tells the
     * presenter whether a flow is present.
     */
    fun submitResetPinVerify(req: ResetPinVerificationReq) {
        req.token = token
        req.smsToken = smsToken
        val flow = securityFlow
        if (flow != null) {
            req.flowId = flow.flowId
        }
        presenter.resetPinVerify(req, flow != null)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // When verifyType is null, no fragment is shown here.
        verifyType?.also {
            showVerificationFragment(it)
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
