/*
 * Builds the settings screen from SettingItem rows looked up in rootView, and routes each row's
 * click to onClick, which opens an activity, an in-app path, a page through AppUtils2 or a URL,
 * depending on the view id. initView sets the starting state: the payment red point, the dark mode
 * summary, the close-account row gated by remote config, the notification row gated by the system
 * permission, the speaker switch read from MMKV, and the merchant and minor rows hidden. onResume
 * asks the presenter for the switch and notification settings. The presenter answers through
 * handleSettingSwitchRsp and handleNotificationSettings, which show or hide rows. onCheckedChanged
 * saves the speaker toggle.
 */
package com.galviza.jalrevo.ui.fragment.settings

import app.drawee.AppUtils2
import app.update.LocationManager2
import app.update.QueryVersionStore
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.DeviceCompatUtils
import com.galviza.jalrevo.core.util.AccountNoFormatter
import app.util.StatisticsUtil
import app.remoteconfig.SettingsStore
import app.home2.SettingsPresenter
import app.resources12.LayoutIds.main_fragment_settings
import app.resources12.StringResources.main_automatic
import app.resources12.ViewIds.key_about
import app.resources12.ViewIds.key_close_account
import app.resources12.ViewIds.key_dark_mode
import app.resources12.ViewIds.key_email_alert_settings
import app.resources12.ViewIds.key_login_author
import app.resources12.ViewIds.key_login_setting
import app.resources12.ViewIds.key_merchant
import app.resources12.ViewIds.key_minor_account_management
import app.resources12.ViewIds.key_minor_guardian
import app.resources12.ViewIds.key_notification_setting
import app.resources12.ViewIds.key_pay_set
import app.resources12.ViewIds.key_sms_subscribe
import app.resources12.ViewIds.key_speaker_on
import app.resources12.ViewIds.layoutCloseAccount
import app.resources12.ViewIds.layoutDarkMode
import app.resources12.ViewIds.layoutMerchantSettings
import app.view.gone
import app.view.visible
import app.event.EventPoster
import app.log.Logger
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.tencent.mmkv.MMKV
import com.galviza.jalrevo.account.bean.rsp.NotificationSettings
import com.galviza.jalrevo.account.bean.rsp.SettingSwitchRsp
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.db.entity.User
import com.galviza.jalrevo.ui.activity.MerchantPaymentListActivity
import com.galviza.jalrevo.ui.activity.settings.SubSettingsActivity
import com.galviza.jalrevo.ui.mvp.contract.SettingsContract
import com.galviza.jalrevo.ui.view.SettingItem
import com.galviza.jalrevo.util.SPUtils

class SettingsFragment : BaseMVPFragment<SettingsPresenter>(), SettingsContract.View,
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Kept so that onResume can refresh its red point after the flag is cleared in onClick.
     */
    private var paymentSetting: SettingItem? = null
    private var darkModeSetting: SettingItem? = null
    private var aboutSetting: SettingItem? = null
    /**
     * Its visibility is set in three places: initView, onResume and handleNotificationSettings.
     * The last one to run decides it.
     */
    private var notificationSetting: SettingItem? = null
    private var speakerOnSetting: SettingItem? = null
    /**
     * This field and loginAuthorSetting stay null until the first handleSettingSwitchRsp with
     * data. Until then their rows have no click listener and cannot reach onClick.
     */
    private var merchantSetting: SettingItem? = null
    private var loginAuthorSetting: SettingItem? = null
    /**
     * Starts hidden in initView. Only the isShowTeen flag from a switch response makes it visible.
     */
    private var torneRaSetting: SettingItem? = null
    private var minorGuardianSetting: SettingItem? = null
    /**
     * Container shown when either isShowMerchants or isShowLoginAuthorization is true.
     */
    private var merchantSettingsLayout: View? = null

    override fun getCoroutineScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    override fun getLayoutId(): Int {
        return main_fragment_settings
    }

    fun getToolbarTitleId(): Int {
        return 0
    }

    /**
     * Every lookup goes through rootView?, so this must run after the layout is inflated. If
     * rootView is null, all fields stay null and every later call on them does nothing.
     */
    override fun initView(): Int {
        rootView?.findViewById<SettingItem?>(key_login_setting)
            ?.apply { setOnPreferenceClickListener(this@SettingsFragment) }
        // Defaults to true, so the red point shows until the payment row is first clicked. That
        // click writes false under the same key.
        val showRedPoint = SPUtils.getInstance().getBoolean("PAYMENT_METHODE_GUIDE", true)
        paymentSetting = rootView?.findViewById(key_pay_set)
        paymentSetting?.let {
            it.setOnPreferenceClickListener(this)
            it.showRedPoint(showRedPoint)
        }
        darkModeSetting = rootView?.findViewById(key_dark_mode)
        // Follow-system is checked first, so the summary reads the automatic string even when dark
        // mode is currently on.
        val darkModeStatus = when {
            CommonUtils.isFollowSystem() -> getString(main_automatic)
            CommonUtils.isDarkMode() -> "Dark"
            else -> "Light"
        }
        darkModeSetting?.setSummary(darkModeStatus)
        darkModeSetting?.setOnPreferenceClickListener(this)
        // The row is shown only when dark mode is supported and not disabled. Either failing check
        // hides the whole layout.
        rootView?.findViewById<View>(layoutDarkMode)?.visibility =
            if (CommonUtils.isDarkModeSupported() && !AccountNoFormatter.isDarkModeDisabled()) View.VISIBLE else View.GONE
        aboutSetting = rootView?.findViewById(key_about)
        aboutSetting?.apply {
            setOnPreferenceClickListener(this@SettingsFragment)
            showRedPoint(QueryVersionStore.hasNewVersion())
        }
        rootView?.findViewById<SettingItem?>(key_close_account)
            ?.setOnPreferenceClickListener(this)
        // Becomes false when Firebase is not initialized or when the read throws. In both cases
        // the close-account row is hidden. The value passed as default to the store read is true.
        val featureCloseAccount = if (BaseApplication.isFirebaseInitialized()) {
            try {
                SettingsStore.instance().getBoolean("featureCloseAccount", true)
            } catch (e: Exception) {
                false
            }
        } else {
            false
        }
        if (!featureCloseAccount) {
            rootView?.findViewById<View>(layoutCloseAccount)?.visibility = View.GONE
        }
        rootView?.findViewById<SettingItem?>(key_sms_subscribe)
            ?.setOnPreferenceClickListener(this)
        notificationSetting = rootView?.findViewById(key_notification_setting)
        notificationSetting?.setOnPreferenceClickListener(this)
        // Visible only when system notifications are off. When they are on, the row starts hidden
        // until handleNotificationSettings decides.
        if (!NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            notificationSetting?.visible()
        } else {
            notificationSetting?.gone()
        }
        rootView?.findViewById<SettingItem?>(key_email_alert_settings)
            ?.setOnPreferenceClickListener(this)
        speakerOnSetting = rootView?.findViewById(key_speaker_on)
        // Defaults to false. This is the same key that onCheckedChanged writes.
        speakerOnSetting?.setChecked(
            LocationManager2.getInstance().mmkv.getBoolean("key_speaker_on", false)
        )
        // Attached after setChecked, so loading the stored value never reaches onCheckedChanged.
        speakerOnSetting?.setOnCheckedChangeListener(this)
        //merchant settings
        merchantSettingsLayout = rootView?.findViewById(layoutMerchantSettings)
        // All three start hidden. Only handleSettingSwitchRsp can show them.
        merchantSettingsLayout?.visibility = View.GONE
        torneRaSetting = rootView?.findViewById(key_minor_account_management)
        torneRaSetting?.visibility = View.GONE
        minorGuardianSetting = rootView?.findViewById(key_minor_guardian)
        minorGuardianSetting?.visibility = View.GONE
        return 0
    }

    override fun createPresenter(): IBasePresenter<*> {
        return SettingsPresenter()
    }

    /**
     * Dispatches on the clicked view id. activity!! throws if the fragment is detached when a row
     * that needs it is clicked.
     */
    override fun onClick(v: View) {
        when (v.id) {
            key_pay_set -> {
                // Cleared before the balance check, so the red point disappears on the next
                // onResume even when the user is redirected.
                SPUtils.getInstance().put("PAYMENT_METHODE_GUIDE", false)
                val user: User? = BaseApplication.getInstance().getUser()
                // A null user makes the comparison false and falls through to SubSettingsActivity.
                // The early return also skips the click tracking.
                if (user?.shouldApplyForBalance() == true) {
                    AppUtils2.jumpToPath("/account/ask_apply_for_balance")
                    return
                }
                // Login settings passes "4" to the same activity.
                SubSettingsActivity.launch(activity!!, "1")
                StatisticsUtil.getInstance().trackClick("Settings_Click_Payment_settings")
            }

            key_login_setting -> {
                SubSettingsActivity.launch(activity!!, "4")
            }

            key_about -> {
                //Settings_Click_About_JalreVo
                AppUtils2.jumpToPath("/main/about")
                StatisticsUtil.getInstance().trackClick("Settings_Click_About_JalreVo")
            }

            key_dark_mode -> {
                EventPoster.navigate("/main/dark_mode_setting")
            }

            key_merchant -> {
                val context: Context = activity!!
                context.startActivity(Intent(context, MerchantPaymentListActivity::class.java))
            }

            key_login_author -> {
                AppUtils2.goToRnPage(null, "LoginAuthorManagementHome")
            }

            key_notification_setting -> {
                // Passes sceneCode 6 as the only parameter.
                AppUtils2.goToRnPageWithParams(
                    "NotificationSettings",
                    "sceneCode",
                    6
                )
            }

            key_email_alert_settings -> {
                AppUtils2.goToRnPage(null, "EmailAlertSettings")
            }

            key_close_account -> {
                AppCommonUtils.openUrl("/close-account/home")
            }

            key_sms_subscribe -> {
                AppCommonUtils.openUrl("/single-page/sms-alert-subscribe/home")
            }

            key_minor_account_management -> {
                EventPoster.navigate("/main/minor_account_list")
            }

            key_minor_guardian -> {
                EventPoster.navigate("/main/minor_account_guardian")
            }
        }
    }

    /**
     * Runs on every return to the screen. It re-reads the guide flag so a cleared red point
     * disappears, and it refreshes the switch settings from the presenter.
     */
    override fun onResume() {
        super.onResume()
        val showRedPoint = SPUtils.getInstance().getBoolean("PAYMENT_METHODE_GUIDE", true)
        paymentSetting?.showRedPoint(showRedPoint)
        presenter?.querySettingSwitch()
        // The notification preference is queried only when the system allows notifications.
        // Otherwise the row is shown without asking.
        if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            presenter?.queryNotificationSetting()
        } else {
            notificationSetting?.visible()
        }
    }

    override fun handleSettingSwitchRsp(rsp: CommonBeanResult<SettingSwitchRsp>) {
        // If data is null or not a SettingSwitchRsp, nothing changes and the rows keep their
        // previous state (hidden after initView).
        if (rsp.data as? SettingSwitchRsp != null) {
            Logger.log(
                "settingSwitchRsp", 3, """onSuccess: ${(rsp.data as SettingSwitchRsp).isShowMerchants} ${
                    (rsp.data as SettingSwitchRsp).isShowLoginAuthorization
                }"""
            )
            // Read once here. The other flags are re-cast from rsp.data at each use.
            val minorAccStatus = (rsp.data as SettingSwitchRsp).isShowTeen
            // The lookup and listener wiring happen only on the first response with data. Later
            // responses reuse the cached view.
            if (loginAuthorSetting == null) {
                loginAuthorSetting = rootView?.findViewById(key_login_author)
                loginAuthorSetting?.setOnPreferenceClickListener(this)
            }

            if (merchantSetting == null) {
                merchantSetting = rootView?.findViewById(key_merchant)
                merchantSetting?.setOnPreferenceClickListener(this)
            }
            //默认初始状态false
            torneRaSetting?.visibility = if (minorAccStatus) View.VISIBLE else View.GONE
            torneRaSetting?.setOnPreferenceClickListener(this)
            minorGuardianSetting?.visibility =
                if ((rsp.data as SettingSwitchRsp).isShowGuardian) View.VISIBLE else View.GONE
            minorGuardianSetting?.setOnPreferenceClickListener(this)

            // The divider of the login-authorization row follows isShowMerchants, not its own
            // flag, while the merchant row's divider is always hidden.
            loginAuthorSetting?.lineView?.visibility =
                if ((rsp.data as SettingSwitchRsp).isShowMerchants) View.VISIBLE else View.GONE
            loginAuthorSetting?.visibility =
                if ((rsp.data as SettingSwitchRsp).isShowLoginAuthorization) View.VISIBLE else View.GONE
            merchantSetting?.lineView?.visibility = View.GONE
            merchantSetting?.visibility =
                if ((rsp.data as SettingSwitchRsp).isShowMerchants) View.VISIBLE else View.GONE
            // Example: isShowMerchants false and isShowLoginAuthorization true. The container and
            // the login row are visible, the login divider is gone and the merchant row is gone.
            merchantSettingsLayout?.visibility =
                if ((rsp.data as SettingSwitchRsp).isShowMerchants || (rsp.data as SettingSwitchRsp)
                        .isShowLoginAuthorization
                ) View.VISIBLE else View.GONE
        }
    }

    /**
     * The row is hidden only when the call succeeded and reports every notification enabled. A
     * null result, a failed call, or data that is null or not a NotificationSettings leaves the
     * row visible.
     */
    override fun handleNotificationSettings(result: CommonBeanResult<NotificationSettings>?) {
        if (result?.isSuccess() == true) {
            if ((result?.data as? NotificationSettings)?.isNotificationAllEnabled() == true) {
                notificationSetting?.gone()
            } else {
                notificationSetting?.visible()
            }
        } else {
            notificationSetting?.visible()
        }
    }

    /**
     * Each toggle is written at once under the key read in initView.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        LocationManager2.getInstance().mmkv.encode(
            "key_speaker_on",
            isChecked
        )
    }
}
