/*
 * Collects loan application fields; when the caller omits them, the device details default to
 * values read from the app, device, phone and screen utilities, and applyId and routeTag default
 * to null.
 */
package com.galviza.jalrevo.credit.bean.req

import com.galviza.jalrevo.util.AppUtils
import com.galviza.jalrevo.util.DeviceUtils
import com.galviza.jalrevo.util.PhoneUtils
import com.galviza.jalrevo.util.ScreenUtils

/**
 * Defaults are evaluated at construction, so they reflect the device at that moment; resolution is
 * height X width _ dpi, for example 2340X1080_440.
 */
class OcApplyReq(
    val channelEnum: String?,  //渠道枚举
    val applySource: Int?, //借款渠道，参考枚举值
    val deviceTag: String?, //设备指纹
    val appNum: Int?, //用户手机端app数量

    /**
     * 激活手机锁屏权限
     */
    val phoneLockIsActive: Boolean,

    /**
     * 手机锁屏SDK是否安装
     */
    val phoneLockIsInstall: Boolean,

    val applyId: String? = null,  //申请编号
    val routeTag: String? = null,  //路由表示，有路由申请记录该字段，无则""
    val appVersion: String? = AppUtils.getAppVersionName(),
    val brand: String? = DeviceUtils.getManufacturer(),
    val deviceInfo: String? = DeviceUtils.getAndroidID(),
    val deviceModel: String? = DeviceUtils.getModel(),
    val deviceVersion: String? = "Android" + DeviceUtils.getSDKVersionName(),
    val imei: String? = PhoneUtils.getIMEI(),
    val resolution: String? = "${ScreenUtils.getScreenHeight()}X${ScreenUtils.getScreenWidth()}_${ScreenUtils.getScreenDensityDpi()}"
)
