package com.galviza.jalrevo.core.config

import android.Manifest
import android.content.pm.ApplicationInfo
import android.os.Build
import com.blankj.utilcode.util.Utils
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.util.WebUtil
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * App-wide settings: the H5 addresses pages open, the preference keys of the current user, the
 * permissions the app asks for and the switches the remote config hands down.
 */
object AppConfig {

    /** The host every H5 path of the app is served from. */
    private const val H5_HOST = "https://h5.web.example"

    /** The remote config entry holding the H5 pages to preload, as {"list": [path, ...]}. */
    private const val KEY_PRELOAD_H5_LIST = "featurePreloadH5List"

    @JvmStatic
    fun getInstance(): AppConfig = this

    // ---- H5 addresses ----

    /**
     * A path becomes a full address on the H5 host; a full address is kept as it is, and no path
     * gives the host itself.
     */
    @JvmStatic
    fun getH5Url(path: String?): String {
        if (path.isNullOrEmpty()) return H5_HOST
        if (path.startsWith("http://") || path.startsWith("https://")) return path
        return if (path.startsWith("/")) H5_HOST + path else "$H5_HOST/$path"
    }

    @JvmStatic
    fun buildH5Url(path: String?): String = getH5Url(path)

    @JvmStatic
    fun buildUrl(path: String?): String = getH5Url(path)

    @JvmStatic
    fun getFullUrl(path: String?): String = getH5Url(path)

    @JvmStatic
    fun getUrl(path: String?): String = getH5Url(path)

    @JvmStatic
    fun buildWebUrl(path: String?): String = getH5Url(path)

    @JvmStatic
    fun getWebUrl(path: String?): String = getH5Url(path)

    /**
     * The customer service page, opened for the screen it is entered from (entryType); without an
     * entry it opens on its start page.
     */
    @JvmStatic
    fun getServiceUrl(entryType: String?): String =
        if (entryType.isNullOrEmpty()) getH5Url("/h5/help/service")
        else getH5Url("/h5/help/service?entryType=$entryType")

    @JvmStatic
    fun getCustomerServiceUrl(entryType: String?): String = getServiceUrl(entryType)

    @JvmStatic
    fun buildServiceLink(entryType: String?): String = getServiceUrl(entryType)

    @JvmStatic
    fun buildLink(entryType: String?): String = getServiceUrl(entryType)

    @JvmStatic
    fun getLinkUrl(entryType: String?): String = getServiceUrl(entryType)

    @JvmStatic
    fun buildProductUrl(entryType: String?): String = getServiceUrl(entryType)

    @JvmStatic
    fun getPageUrl(entryType: String?): String = getServiceUrl(entryType)

    @JvmStatic
    fun getValue(entryType: String?): String = getServiceUrl(entryType)

    /** H5 paths to preload, as the remote config lists them. */
    @JvmStatic
    fun getPreloadPaths(): ArrayList<String> = WebUtil.parseUrlJson(remoteString(KEY_PRELOAD_H5_LIST), "")

    /** The same pages as [getPreloadPaths], as full addresses on the H5 host. */
    @JvmStatic
    fun getPreloadUrls(): ArrayList<String> = WebUtil.parseUrlJson(remoteString(KEY_PRELOAD_H5_LIST), H5_HOST)

    // ---- permissions ----

    @JvmStatic
    fun getLocationPermission(): String = Manifest.permission.ACCESS_FINE_LOCATION

    @JvmStatic
    fun locationPermission(): String = getLocationPermission()

    /** Photos and documents are read through the media permission from Android 13 on. */
    @JvmStatic
    fun getStoragePermission(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }

    // ---- build and remote switches ----

    @JvmStatic
    fun isDebugMode(): Boolean =
        (Utils.getApp().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    @JvmStatic
    fun isMonthlyOverviewEnabled(): Boolean = remoteBoolean("featureMonthlyOverview")

    @JvmStatic
    fun isShareEnabled(): Boolean = remoteBoolean("featureShare")

    @JvmStatic
    fun isNewShareEnabled(): Boolean = remoteBoolean("featureNewShare")

    @JvmStatic
    fun useSharePresenter(): Boolean = remoteBoolean("featureSharePresenter")

    @JvmStatic
    fun isAccountNumberEnabled(): Boolean = remoteBoolean("featureAccountNumber")

    @JvmStatic
    fun isDisplayAccountNumberEnabled(): Boolean = remoteBoolean("featureDisplayAccountNumber")

    @JvmStatic
    fun isTopAdDisabled(): Boolean = remoteBoolean("featureTopAdDisabled")

    @JvmStatic
    fun isSignUpDisabled(): Boolean = remoteBoolean("featureSignUpDisabled")

    @JvmStatic
    fun shouldClearImageCache(): Boolean = remoteBoolean("featureClearImageCache")

    /** Whether this install runs on the premium site (remote flag; the profile shows the privacy-account action instead of copy). */
    fun isPremiumSite(): Boolean = remoteBoolean("featurePremiumSite")

    /** Before Firebase is set up every switch reads as off. */
    private fun remoteBoolean(key: String): Boolean =
        BaseApplication.isFirebaseInitialized() && FirebaseRemoteConfig.getInstance().getBoolean(key)

    private fun remoteString(key: String): String =
        if (BaseApplication.isFirebaseInitialized()) FirebaseRemoteConfig.getInstance().getString(key) else ""

    // ---- preference keys, one set per signed-in member ----

    private fun userKey(name: String): String {
        val memberId = BaseApplication.getInstance().user?.memberId ?: ""
        return "Pref_${memberId}_$name"
    }

    @JvmStatic
    fun getKeyLastPinTime(): String = userKey("last_pin_time")

    @JvmStatic
    fun getKeyPinSafeActivityTime(): String = userKey("pin_safe_activity_time")

    @JvmStatic
    fun leaveAppTimeKey(): String = userKey("leave_app_time")

    @JvmStatic
    fun getLastLoginTimeKey(): String = userKey("last_login_time")

    @JvmStatic
    fun getAutoLogoutKey(): String = userKey("auto_logout")

    @JvmStatic
    fun getPatternTokenKey(): String = userKey("pattern_token")

    @JvmStatic
    fun getPatternOnoffStateKey(): String = userKey("pattern_onoff_state")

    @JvmStatic
    fun getPatternLockKey(): String = userKey("pattern_lock_time")

    @JvmStatic
    fun getBiometricSwitchKey(): String = userKey("biometric_switch")

    @JvmStatic
    fun getSecurityLockSwitchKey(): String = userKey("security_lock_switch")

    @JvmStatic
    fun getSafeLockStatusChangedKey(): String = userKey("safe_lock_status_changed")

    @JvmStatic
    fun getRetainDialogShowTimeKey(): String = userKey("retain_dialog_show_time")

    @JvmStatic
    fun getPrimaryShowTimeKey(): String = userKey("primary_dialog_show_time")

    @JvmStatic
    fun getSecondaryShowTimeKey(): String = userKey("secondary_dialog_show_time")

    @JvmStatic
    fun autoOpenCashPopUpKey(): String = userKey("auto_open_cash_pop_up")

    @JvmStatic
    fun getSkipPopUpKey(): String = autoOpenCashPopUpKey()

    val notLongerPopUps: String
        get() = autoOpenCashPopUpKey()

    @JvmStatic
    fun financePopUpDateKey(): String = userKey("finance_pop_up_date")

    @JvmStatic
    fun loanPopUpDateKey(): String = userKey("loan_pop_up_date")

    @JvmStatic
    fun getLoanPopupKey(): String = loanPopUpDateKey()

    @JvmStatic
    fun getSaveBehaviorOcKey(): String = userKey("save_behavior_oc")
}
