/*
 * Hosts the set-new-password fragment and sends the new password, encrypted by SecurityUtils, to
 * ResetPasswordPresenter. submitNewPassword picks one of two request types from the routed mode,
 * and the matching result callback shows a success toast dialog or an error dialog. Both success
 * paths also turn off Touch ID login for the user. Route extras are injected in setupView.
 */
package com.galviza.jalrevo.account.ui.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.account.presenter.ResetPasswordPresenter
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.account.res.StringIds
import util.CommonUtils as TouchIdUtils
import app.theme.ColorRes2
import app.view.showToastDialog
import account.callbacks.SetNewPswClickListener
import account.callbacks.SetNewPswDismissListener
import app.resources9.ResourceIds as CoreStrings
import com.galviza.jalrevo.account.bean.ChangeTempPinReq
import com.galviza.jalrevo.account.bean.req.ResetPasswordReq
import com.galviza.jalrevo.account.ui.fragment.setpin.SetNewPswFragment
import app.account.setpin.newInstance
import com.galviza.jalrevo.account.ui.mvp.contract.SetNewPswContract
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMVPActivity
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.callback.SafeLockCheck
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.string
import com.galviza.jalrevo.security.utils.SecurityUtils
import com.galviza.jalrevo.util.ActivityUtils
import icons.jalrevo.IconResources
import app.event.EventPoster

@Route(path = "/account/set_new_psw")
class SetNewPswActivity : BaseMVPActivity<ResetPasswordPresenter>(), SetNewPswContract.View,
    SafeLockCheck {

    override fun getCoroutineScope(): LifecycleCoroutineScope = lifecycleScope

    @Autowired(name = "_security_token")
    var securityToken: String? = null

    @Autowired(name = "mode")
    @JvmField var mode: Int = DEFAULT_MODE

    @Autowired(name = "extra_data_2")
    @JvmField var phone: String? = null

    companion object {
        /**
         * Fallback mode when no "mode" extra is routed; only 7 changes how the request is sent.
         */
        @JvmField var DEFAULT_MODE = 4
    }

    override fun getLayoutId(): Int {
        return LayoutIds.ac_activity_set_new_psw
    }

    override fun createPresenter(): IBasePresenter<*> {
        return ResetPasswordPresenter()
    }

    override fun initStatusBar() {
        initStatusBar(colorInt(ColorRes2.ppColorBackgroundLight, this))
    }

    override fun initData() {}

    override fun setupView() {
        ARouter.getInstance().inject(this)
    }

    override fun processLogic(savedInstanceState: Bundle?) {

        //跳转到设置密码页面
        if (supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer) !is SetNewPswFragment) {
            supportFragmentManager.beginTransaction()
                .replace(ResourceIds.fragmentContainer, SetNewPswFragment.newInstance())
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }

    /**
     * The phone sent with a normal reset depends on login state: a logged-out user sends the
     * routed phone, a logged-in user sends the stored login phone.
     */
    fun submitNewPassword(newPassword: String) {
        // Mode 7 changes a temporary login password with the token the login answer carried.
        if (mode == 7) {
            val req = ChangeTempPinReq()
            req.temporaryPIN = SecurityUtils.encryptPin(newPassword)
            req.temporaryToken = securityToken
            // The login flag goes with the request, so the same request serves both logged-in and
            // logged-out users.
            req.loginFlag = BaseApplication.hasLogin()
            mPresenter?.resetTempPassword(req)
            return
        }
        val reqBody = ResetPasswordReq()
        reqBody.securityVerifyToken = securityToken
        reqBody.newPassword = SecurityUtils.encryptPin(newPassword)
        if (!BaseApplication.hasLogin()) {
            // un-login
            reqBody.phone = phone
        } else {
            // login
            reqBody.phone = EventPoster.getLoginPhone()
        }

        mPresenter?.resetPassword(reqBody)
    }

    /**
     * Back closes the whole activity and does not pop the fragment transaction from the back
     * stack, which would leave the container empty.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun handleResetPasswordResult(result: CommonResult) {
        // After a successful reset, Touch ID login is turned off before the success dialog shows.
        if (result.isSuccess) {
            var realTouchIdEnabled = false
            TouchIdUtils.setTouchIdLoginEnabledForUser(realTouchIdEnabled)
            val string = getString(StringIds.ac_setting_success)
            showToastDialog(string, icon = IconResources.pay_SelectedOutline,
                    dismissListener = SetNewPswDismissListener(this, 1))
        } else {
            // The error dialog shows the server message, or the generic failure text when that
            // message is empty.
            common.AppUtils2.createDialog(
                this,
                0,
                titleRes = CoreStrings.core_opps,
                content = if (TextUtils.isEmpty(result.respMsg)) {
                    StringIds.ac_operation_fail.string(this)
                } else {
                    result.respMsg
                },
                positiveTextRes = StringIds.ac_confirm,
                positiveListener = SetNewPswClickListener(this, 1),
                negativeTextRes = StringIds.ac_cancel
            )
        }
    }

    /**
     * The result may be null; a null result takes the failure branch with the generic message.
     */
    override fun handleResetTempPasswordResult(result: CommonBeanResult<*>?) {
        if (result?.isSuccess == true) {
            var realTouchIdEnabled = false
            TouchIdUtils.setTouchIdLoginEnabledForUser(realTouchIdEnabled)

            val string =getString(StringIds.ac_setting_success)
            showToastDialog(string, icon = IconResources.pay_SelectedOutline,
                    dismissListener = SetNewPswDismissListener(this, 0))
        } else {
            common.AppUtils2.createDialog(
                this,
                0,
                titleRes = CoreStrings.core_opps,
                content = if (TextUtils.isEmpty(result?.respMsg)) {
                    StringIds.ac_operation_fail.string(this)
                } else {
                    result?.respMsg
                },
                positiveTextRes = StringIds.ac_confirm,
                positiveListener = SetNewPswClickListener(this, 0),
                negativeTextRes = StringIds.ac_cancel
            )
        }
    }

    /**
     * Skips the safe-lock check while PinSafeWithPatternActivity is anywhere on the activity
     * stack.
     */
    override fun ignoreLock(): Boolean {
        return ActivityUtils.isActivityExistsInStack(PinSafeWithPatternActivity::class.java)
    }

}
