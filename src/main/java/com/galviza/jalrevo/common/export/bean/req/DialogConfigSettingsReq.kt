/*
 * Collects dialog setting values as immutable public fields. Every constructor argument has a
 * default, so Kotlin callers can name only the settings they set.
 */
package com.galviza.jalrevo.common.export.bean.req

import java.util.HashMap

import kotlin.jvm.JvmField

/**
 * Most flags are nullable but default to false, so an omitted flag equals an explicit false.
 * transTypeAutoRenew and sceneCode default to null, and pageSource defaults to 0.
 */
class DialogConfigSettingsReq  (
    @JvmField
    val supportFingerprintPayment: Boolean? = false,
    @JvmField
    val fingerprintPayment: Boolean? = false,
    @JvmField
    val autoLogout: Boolean? = false,
    @JvmField
    val darkMode: Boolean? = false,
    @JvmField
    val loginPassword: Boolean? = false,
    @JvmField
    val pageSource: Int = 0,
    @JvmField
    val autoRenewData: Boolean? = false,
    @JvmField
    val autoRenewAirtime: Boolean? = false,
    @JvmField
    val transTypeAutoRenew: HashMap<String,Boolean>? = null,
    @JvmField
    val systemNotification: Boolean? = false,
    @JvmField
    val sceneCode: Int? = null
)
