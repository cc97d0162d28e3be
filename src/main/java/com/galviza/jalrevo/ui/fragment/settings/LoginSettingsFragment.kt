/*
 * Settings page for login security: initView binds each setting row and registers this fragment as
 * its click or checked-change listener, then onClick, onCheckedChanged and onResume drive the page
 * from there. The password rows (change, reset, set) run only after ensureAuthenticated passes,
 * while the device and auto-logout rows navigate directly. The touch ID switch starts an
 * authentication activity through resultLauncher when turned on, and shows a confirmation dialog
 * when turned off. The auto-logout guide mark is a shared-preference flag: tapping the row clears
 * it, and onResume reads it again, so the mark is gone when the user comes back.
 */
package com.galviza.jalrevo.ui.fragment.settings

import android.view.View
import android.widget.CompoundButton
import app.account.login.ActionClickListener
import util.CommonUtils
import app.callbacks3.CallbackDispatcher
import app.common.prefs.AppUtils2
import app.resources12.LayoutIds
import app.resources12.StringResources
import app.resources12.ViewIds
import app.resources9.ResourceIds
import router.RouterUtils.jumpToPath
import router.RouterUtils.jumpToPathWithKeyValue
import app.settings.LoginSettingsClickListener
import app.util.AppCommonUtils
import app.util.CommonDialogHelper
import app.util.StatisticsUtil
import app.view.setVisibleOrGone
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.security.utils.FingerPrintHelper
import com.galviza.jalrevo.ui.view.SettingItem
import com.galviza.jalrevo.util.SPUtils
import activityresult.ActivityLauncher

class LoginSettingsFragment : BaseFragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private var resetPswItem: SettingItem? = null
    private var changePswItem: SettingItem? = null
    private var setPswItem: SettingItem? = null
    private var deviceItem: SettingItem? = null
    private var fingerPrintHelper: FingerPrintHelper? = null
    var touchIdItem: SettingItem? = null
    private var autoLogoutItem: SettingItem? = null

    // Created but not kept; only the launcher below is used
    init {
        ActivityLauncher(this, null, null)
    }

    /**
     * Launcher used only for the touch ID enabling flow; its result goes to CallbackDispatcher
     * rather than to this fragment directly.
     */
    private val resultLauncher = ActivityLauncher(this, null, null)

    init {
        ActivityLauncher(this, null, null)
    }


    override fun initData() = Unit
    fun getToolbarId(): Int  = 0
    override fun getLayoutId(): Int = LayoutIds.main_fragment_login_settings
    /**
     * The switch is given its saved state before its listener is attached, so the initial
     * setChecked does not run onCheckedChanged and start an authentication.
     */
    override fun initView(): Int {
        fingerPrintHelper = FingerPrintHelper(context)
        deviceItem = rootView?.findViewById(ViewIds.key_device)
        deviceItem?.setOnPreferenceClickListener(this)
        autoLogoutItem = rootView?.findViewById(ViewIds.key_auto_logout_setting)
        autoLogoutItem?.setOnPreferenceClickListener(this)
        // The flag defaults to true, so the guide mark shows until the auto-logout row has been
        // tapped once.
        autoLogoutItem?.showGuide(getAutoLogoutGuideFlag())
        setPswItem = rootView?.findViewById(ViewIds.key_set_psw)
        setPswItem?.setOnPreferenceClickListener(this)
        resetPswItem = rootView?.findViewById(ViewIds.key_reset_psw)
        resetPswItem?.setOnPreferenceClickListener(this)
        changePswItem = rootView?.findViewById(ViewIds.key_change_psw)
        changePswItem?.setOnPreferenceClickListener(this)
        touchIdItem = rootView?.findViewById(ViewIds.key_touchId_for_login)
        touchIdItem?.setChecked(CommonUtils.isTouchIdLoginForCurrentUser())
        touchIdItem?.setOnCheckedChangeListener(this)
        return 0
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Turning on with no fingerprint available only shows the enrollment prompt and puts the
        // switch back; no authentication starts. A null helper skips this check.
        if (isChecked && fingerPrintHelper != null && fingerPrintHelper!!.isFingerprintAvailable.not()) {
            CommonDialogHelper.showFingerprintEnrollDialog(requireContext())
            // The listener is detached around the reset so that setChecked(false) does not call
            // onCheckedChanged again and open the disable dialog.
            touchIdItem?.setOnCheckedChangeListener(null)
            touchIdItem?.setChecked(false)
            touchIdItem?.setOnCheckedChangeListener(this)
            return
        }
        // Any exception while building the intent, launching it or creating the dialog is caught
        // and ignored, which leaves the switch in its new position.
        try {
            val intent = AppCommonUtils.buildAuthenticationIntent(activity)

            // The intent is built for both directions, but only the enabling branch launches it;
            // mode and the encrypt flag both follow isChecked, so enabling sends 1 and true.
            intent.putExtra("extra_mode", if (isChecked) 1 else 0)

            intent.putExtra("extra_scene", "_scene_login_with_touch")
            intent.putExtra("_encrypt", isChecked)
            intent.putExtra("extra_use_night_mode", true)
            if (isChecked) {
                resultLauncher.launch(intent, CallbackDispatcher(this, 27))
            } else {
                context?.apply {
                        common.AppUtils2.createDialog(
                            context = this,
                            title = "Disable Touch ID Login?",
                            content = "Are you sure you want to disable fingerprint login?",
                            positiveTextRes = ResourceIds.core_later,
                            positiveListener = LoginSettingsClickListener(this@LoginSettingsFragment, 1),
                            negativeText = "Disable",
                            negativeListener = LoginSettingsClickListener(this@LoginSettingsFragment, 0))
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onClick(v: View?) {
        // Each branch compares the clicked view's id with the id of a bound row.
        when (v?.id) {

            changePswItem?.id -> {
                if (ensureAuthenticated()) {
                    jumpToPathWithKeyValue("/account/verifyAccount", "extra_type", "modifyPassword")
                }
            }
            resetPswItem?.id -> {
                if (ensureAuthenticated()) {
                    jumpToPathWithKeyValue("/account/verifyAccount", "extra_type", "resetPassword")
                }
            }
            setPswItem?.id -> {
                if (ensureAuthenticated()) {
                    // The set-password row is visible only when a password is not both set and
                    // enabled, as onResume decides. So an already set but disabled password gets
                    // the enable dialog, and no password at all gets the set-up dialog.
                    if (BaseApplication.get().user.isLoginPswSet) {
                        activity?.let {
                            common.AppUtils2.createDialog(it, titleRes = StringResources.main_set_psw, content = "Do you want to enable USSD Password for logging into Zentro?",
                                positiveTextRes = ResourceIds.core_enable, positiveListener = LoginSettingsClickListener(this, 2))
                        }
                    } else {
                        activity?.let {
                            common.AppUtils2.createDialog(it, titleRes = StringResources.main_set_psw,
                                content = "Setting up a Password for Zentro login and USSD service to enhance account security",
                                positiveTextRes = ResourceIds.core_continue, positiveListener = LoginSettingsClickListener(this, 3))
                        }
                    }
                }
            }

            deviceItem?.id -> {
                jumpToPath("/account/device/list")
                StatisticsUtil.getInstance().trackClick("Settings_Click_Manage_device")
            }
            autoLogoutItem?.id -> {
                // The guide flag is cleared before navigating, so getAutoLogoutGuideFlag returns
                // false when onResume runs on return.
                SPUtils.getInstance().put(SP_PATTERN_PIN_SETTING_GUIDE, false)
                jumpToPath("/account/settinglockpin")
                StatisticsUtil.getInstance().trackClick("JalreVo_AutologoutSettingClick")
            }
            else -> {
                if (v?.id == deviceItem?.id) {
                    jumpToPath("/account/device/list")
                    StatisticsUtil.getInstance().trackClick("Settings_Click_Manage_device")
                }
            }
        }

    }

    /**
     * Runs again after returning from the password or lock pages, so the rows follow the current
     * user state. Example: set true and enabled false gives isPswEnabled false, which hides reset
     * and change and shows set. A null user leaves every row as it was.
     */
    override fun onResume() {
        super.onResume()
        autoLogoutItem?.showGuide(getAutoLogoutGuideFlag())
        val user = BaseApplication.get().user
        user?.apply {
            val isPswEnabled = isLoginPswSet && isLoginPswEnabled
            resetPswItem?.setVisibleOrGone(isPswEnabled)
            changePswItem?.setVisibleOrGone(isPswEnabled)
            setPswItem?.setVisibleOrGone(!isPswEnabled)
        }
    }

    /**
     * Returns true only when the user is authenticated. Otherwise it shows a Verify/Later dialog
     * and returns false, so the calling branch does nothing more.
     */
    fun ensureAuthenticated(): Boolean {
        if (BaseApplication.get().user.isAuthenticated.not()) {
            activity?.let {
                common.AppUtils2.createDialog(it, title = "Verify BVN/NIN", content = "Please authenticate BVN or NIN first, then you can set the password", positiveText = "Verify",
                    negativeTextRes = ResourceIds.core_later,
                    positiveListener = ActionClickListener(28))
            }
            return false
        }
        return true
    }

    companion object {
        /**
         * Shared-preference key for the guide flag, written by onClick and read by
         * getAutoLogoutGuideFlag.
         */
        private const val SP_PATTERN_PIN_SETTING_GUIDE = "PATTERN_PIN_SETTING_GUIDE"

        // Whether the auto-logout entry still shows its guide mark
        fun getAutoLogoutGuideFlag(): Boolean = SPUtils.getInstance().getBoolean(SP_PATTERN_PIN_SETTING_GUIDE, true)
    }
}
