package com.galviza.jalrevo.core.config

import com.galviza.jalrevo.core.base.BaseApplication
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Pages the business screens open by path.
 */
object UrlConfig {
    /** The cash box business guide (the savings product introduction page). */
    const val BUSINESS_GUIDE_CASHBOX = "/manage_money/new_user_introduction_activity"

    /** The terms and conditions page, as the About screen's legal row opens it. */
    @JvmStatic
    fun getTermsUrl(): String = AppConfig.getFullUrl("/h5/conditions/ng/jalrevo")

    /** The privacy policy page, as the About screen's privacy row opens it. */
    @JvmStatic
    fun getPrivacyUrl(): String = AppConfig.getFullUrl("/h5/policy/ng/jalrevo")

    /**
     * The customer service phone number the Help screen dials, as the remote config hands it
     * down; empty before Firebase is set up.
     */
    @JvmStatic
    fun getServicePhone(): String =
        if (BaseApplication.isFirebaseInitialized()) FirebaseRemoteConfig.getInstance().getString("featureServicePhone") else ""
}
