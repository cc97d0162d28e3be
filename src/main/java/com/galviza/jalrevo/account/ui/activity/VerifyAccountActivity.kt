/*
 * Drives a multi-step account verification. It reads the number, email and flow type from query
 * parameters, asks the server which verification methods apply, and routes to one fragment per
 * method through a navigation graph. The reply to the method request reaches showNextStep through
 * the accountStatus observer: with several methods it opens a chooser, and with one it goes
 * straight to that method's page. Fragments submit answers through checkVerifyMethod, whose
 * replies arrive on accountDetail. A back press is first offered to the current fragment, then
 * returns to the chooser if it lies directly below, and otherwise closes the activity.
 */
package com.galviza.jalrevo.account.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.google.gson.Gson
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.account.bean.req.CheckSecurityVerifyMethodReq
import com.galviza.jalrevo.account.bean.req.SecurityVerifyMethodReq
import com.galviza.jalrevo.account.bean.rsp.SecurityVerifyMethod
import com.galviza.jalrevo.account.bean.rsp.SecurityVerifyMethodRsp
import com.galviza.jalrevo.account.ui.fragment.verify.BaseVerifyAccountFragment
import com.galviza.jalrevo.account.ui.viewmodel.VerifyAccountViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.callback.CustomActionCallback
import app.theme.ColorRes2 as ColorRes
import app.util.HandlerWrapper
import account.api.coroutine.CheckSecurityVerifyMethodCall
import account.api.coroutine.GetSecurityVerifyMethodCall
import app.callback.ResultCallback2
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult

@Route(path = "/account/verifyAccount")
class VerifyAccountActivity : BaseMvvmActivity<VerifyAccountViewModel>() {
    /**
     * Flow code from the "extra_type" query parameter; it is sent as flowCode when the methods are
     * requested.
     */
    var verifyType: String? = null
    private var phone: String? = null
    var email: String? = null
    /**
     * Method list kept on the activity; showNextStep only finishes the activity when both this
     * list and the newly received one are empty.
     */
    var securityVerifyMethodRsp: SecurityVerifyMethodRsp? = null
    private var navHostFragment: NavHostFragment? = null
    private var navController: NavController? = null
    private var rootView: View? = null
    override fun getLayoutId(): Int {
        return R.layout.ac_activity_verify_account
    }

    override fun initData() {
    }

    override fun initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, ColorRes.ppColorBackgroundLight))
    }

    /**
     * Reads phone and verifyType, so setupView must have filled them first; both observers are
     * registered before the request is sent.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        // A result without a SecurityVerifyMethodRsp reaches showNextStep as null,
        // which closes the activity unless a stored method list exists.
        viewModel.accountStatus?.observe(this, Observer<Any?> { result ->
            showNextStep(this, ((result as? SuccessResult<*>)?.data as? CommonBeanResult<*>)?.data as? SecurityVerifyMethodRsp)
        })
        // Results of checkVerifyMethod: a verify token ends the flow, otherwise the current
        // verification fragment is told and the next step, if any, is shown.
        viewModel.accountDetail?.observe(this, Observer<Any?>(ResultCallback2(this, 18)::invoke))
        // The available methods are requested for this flow code and number; the reply is posted
        // to accountStatus and handled by the observer above.
        val req = SecurityVerifyMethodReq()
        req.flowCode = verifyType
        req.phone = phone
        val model = viewModel
        AppToolkit.runRequest(model, GetSecurityVerifyMethodCall(req, null), model.accountStatus, 0L, false, false, 28)
    }

    override fun setupView() {
        super.setupView()
        rootView = findViewById(R.id.rootView)
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
        navController = navHostFragment?.navController
        // Query parameters are read here; an absent "_number" leaves phone null, which getPhone
        // later replaces.
        phone = getQueryParameter("_number")
        email = getQueryParameter("_email")
        verifyType = getQueryParameter("extra_type")
    }

    /**
     * The number being verified ("_number"), handed on as the old number when the flow goes on to
     * change the mobile number.
     */
    val extraData: String?
        get() = phone

    /** The "extra_data_2" of the set-new-PIN/password pages: the number being verified. */
    fun buildExtraData2(): String? = phone

    override fun isForceNoNightMode(): Boolean {
        // 仅在传入 extra_use_night_mode 时允许夜间模式
        return if (intent != null) {
            !intent.getBooleanExtra("extra_use_night_mode", false)
        } else {
            super.isForceNoNightMode()
        }
    }

    companion object {
        @JvmStatic
        fun getCurrentFragment(activity: VerifyAccountActivity): BaseVerifyAccountFragment? {
            val fragment = activity.navHostFragment?.childFragmentManager?.fragments?.get(0)
            if (fragment is BaseVerifyAccountFragment) {
                return fragment
            }
            return null
        }

        @JvmStatic
        fun showNextStep(
            activity: VerifyAccountActivity, securityVerifyMethodRsp: SecurityVerifyMethodRsp?,
        ) {
            // Example: a reply with no methods while the stored list holds two does not finish;
            // the size check below then sees zero, and the else branch finds no first element, so
            // nothing is navigated.
            val verifyMethodList = securityVerifyMethodRsp?.verifyMethodList
            if (verifyMethodList.isNullOrEmpty()) {
                if (activity.securityVerifyMethodRsp?.verifyMethodList.isNullOrEmpty()) {
                    activity.finish()
                    return
                }
            }
            // With several methods, the whole reply is serialized to JSON as "extra_data" for the
            // chooser page, and the stack is popped up to and including fragment_empty before the
            // chooser opens.
            if ((verifyMethodList?.size ?: 0) > 1) {
                val args = Bundle()
                args.putString(
                    "extra_data",
                    (HandlerWrapper.getInstance().gson as Gson).toJson(securityVerifyMethodRsp)
                )
                args.putString("extra_id", securityVerifyMethodRsp?.flowId)
                activity.navController?.navigate(
                    R.id.fragment_verify_account_id_type, args,
                    NavOptions.Builder().setPopUpTo(R.id.fragment_empty, true).build()
                )
            } else {
                // With exactly one method, its page opens directly with the stack cleared.
                verifyMethodList?.firstOrNull()?.let {
                    activity.navigateToVerifyMethod(it, securityVerifyMethodRsp?.flowId, true)
                }
            }
        }
    }

    /**
     * Submits a fragment's verification answer; the reply is posted to accountDetail, whose
     * observer in processLogic ends the flow or moves on.
     */
    fun checkVerifyMethod(req: CheckSecurityVerifyMethodReq) {
        val model = viewModel
        AppToolkit.runRequest(model, CheckSecurityVerifyMethodCall(req, null), model.accountDetail, 0L, false, false, 28)
    }

    /**
     * Falls back to the logged-in user's number when no "_number" was passed; e.g. a null phone
     * with no login yields "", while a non-empty phone is returned as is.
     */
    fun getPhone(): String {
        return if (TextUtils.isEmpty(phone)) {
            if (BaseApplication.hasLogin()) {
                BaseApplication.get().getUser().phoneNumber
            } else {
                phone ?: ""
            }
        } else {
            phone ?: ""
        }
    }

    fun navigateToVerifyMethod(
        verifyMethod: SecurityVerifyMethod,
        flowId: String?,
        clearStack: Boolean,
    ) {
        // Each method page receives its method code as "extra_type", the method's extendInfo as
        // "extra_data" and the flow id as "extra_id".
        val argsName = Bundle()
        argsName.putInt("extra_type", verifyMethod.verifyMethod)
        argsName.putString("extra_data", verifyMethod.extendInfo)
        argsName.putString("extra_id", flowId)
        // When clearStack is true, the stack is popped up to and including fragment_empty; when
        // false, the current page, such as the chooser, stays below the new one.
        val verifyNavOptions =
            if (clearStack) NavOptions.Builder().setPopUpTo(R.id.fragment_empty, true).build()
            else null
        // Codes 2 and 9 share the OTP page, and 3 and 7 share the id page; any code not listed
        // navigates nowhere. Code 5 always clears the stack, whatever clearStack says.
        when (verifyMethod.verifyMethod) {
            2,
            9,
            -> navController?.navigate(
                R.id.fragment_verify_account_otp, argsName, verifyNavOptions
            )
            3,
            7,
            -> navController?.navigate(
                R.id.fragment_verify_account_id, argsName, verifyNavOptions
            )
            6 -> navController?.navigate(
                R.id.fragment_verify_account_psw, argsName, verifyNavOptions
            )

            1 -> navController?.navigate(
                R.id.fragment_verify_account_pin, argsName, verifyNavOptions
            )
            5 -> navController?.navigate(
                R.id.fragment_verify_account_face, argsName, NavOptions.Builder().setPopUpTo(
                    R.id.fragment_empty, true
                ).build()
            )
        }
    }

    override fun onBackPressed() {
        // The first child fragment may consume the back press; goBack returning true stops here.
        val fragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
        if (fragment is CustomActionCallback) {
            val goBack = fragment.goBack(null)
            if (goBack) return
        }
        // When the chooser is directly below, back returns to it instead of closing; if popping
        // fails, the activity finishes.
        if (navController?.previousBackStackEntry?.destination?.id == R.id.fragment_verify_account_id_type) {
            if (navController?.popBackStack() == false) {
                finish()
            }
            return
        }
        finish()
    }

}
