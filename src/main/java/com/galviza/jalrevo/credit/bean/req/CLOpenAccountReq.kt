/*
 * Gathers caller inputs such as channelEnum, applyId and appNum together with app and device
 * details supplied by default. Those defaults call the AppUtils, DeviceUtils, PhoneUtils and
 * ScreenUtils helpers each time the constructor runs without them, so the values reflect the
 * device at construction.
 */
package com.galviza.jalrevo.credit.bean.req

import com.galviza.jalrevo.util.AppUtils
import com.galviza.jalrevo.util.DeviceUtils
import com.galviza.jalrevo.util.PhoneUtils
import com.galviza.jalrevo.util.ScreenUtils

/**
 * Passing an argument explicitly, even null, replaces the helper call, since Kotlin evaluates a
 * default only for an omitted argument. Example: height 2400, width 1080, density 420 gives
 * resolution "2400X1080_420", and SDK name "13" gives deviceVersion "Android13".
 */
class CLOpenAccountReq(
    val channelEnum: String?,
    val applyId: String?,
    val deviceTag: String? = "",
    val appNum: Int?,
    val phoneLockIsActive: Boolean = false,
    val phoneLockIsInstall: Boolean = false,
    val routeTag: String? = null,

    val appVersion:String? = AppUtils.getAppVersionName(),
    val brand :String? = DeviceUtils.getManufacturer(),
    val deviceInfo : String? = DeviceUtils.getAndroidID(),
    val deviceModel : String? = DeviceUtils.getModel(),
    val deviceVersion :String? = "Android${DeviceUtils.getSDKVersionName()}",
    val imei : String? = PhoneUtils.getIMEI(),
    // height X width _ density dpi
    val resolution : String? = "${ScreenUtils.getScreenHeight()}X${ScreenUtils.getScreenWidth()}_${ScreenUtils.getScreenDensityDpi()}",
    val systemType : String? = "Android",
    val loanProduct : String? = null,
    val businessType : String? = null,
    /** The archive the application was opened from (the opening page's "cl_archive_id" extra). */
    val archiveId : String? = null,
)
