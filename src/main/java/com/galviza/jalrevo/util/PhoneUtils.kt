package com.galviza.jalrevo.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager
import android.telephony.gsm.GsmCellLocation
import com.blankj.utilcode.util.DeviceUtils as DeviceInfo
import com.blankj.utilcode.util.PhoneUtils as PhoneInfo
import com.blankj.utilcode.util.Utils

/**
 * 电话、短信与 SIM 卡信息。拨号和短信只打开系统界面，由用户确认。
 */
object PhoneUtils {

    /** 设备唯一标识，由 utilcode 生成并缓存，卸载重装后可能变化。 */
    @JvmStatic
    fun getUniqueId(): String = DeviceInfo.getUniqueDeviceId()

    /** 无读取权限或系统不再提供时返回空串。 */
    @JvmStatic
    fun getIMEI(): String = try {
        PhoneInfo.getIMEI() ?: ""
    } catch (e: SecurityException) {
        ""
    }

    @JvmStatic
    fun isSimCardReady(): Boolean = PhoneInfo.isSimCardReady()

    @JvmStatic
    fun getSimState(): Int = telephony()?.simState ?: TelephonyManager.SIM_STATE_UNKNOWN

    @JvmStatic
    fun getSimOperatorName(): String = telephony()?.simOperatorName ?: ""

    /** 当前 GSM 小区号；无定位权限或非 GSM 网络时为 null。 */
    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getCID(): String? = try {
        (telephony()?.cellLocation as? GsmCellLocation)?.cid?.takeIf { it >= 0 }?.toString()
    } catch (e: Exception) {
        null
    }

    /** 打开拨号盘并填好号码，号码需已按 Uri 规则编码（# 等）。 */
    @JvmStatic
    fun dial(phoneNumber: String?) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber.orEmpty()))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        Utils.getApp().startActivity(intent)
    }

    @JvmStatic
    fun sendSms(phoneNumber: String?, content: String?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phoneNumber.orEmpty()))
            .putExtra("sms_body", content.orEmpty())
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        Utils.getApp().startActivity(intent)
    }

    /** 同一条短信发给多个号码（系统短信界面里一次群发）。 */
    @JvmStatic
    fun sendSms(context: Context, content: String?, phoneNumbers: List<String?>?) {
        val numbers = phoneNumbers.orEmpty().filterNot { it.isNullOrEmpty() }.joinToString(";")
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$numbers"))
            .putExtra("sms_body", content.orEmpty())
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun telephony(): TelephonyManager? =
        Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
}
