/*
 * Builds the USSD string to dial from a remotely configured prefix and the service id, adding
 * amount and phone segments only for certain ids.
 */
package app.util

import android.text.TextUtils
import app.remoteconfig.SettingsStore

/**
 * USSD码构建器
 * 根据服务商构建USSD代码，支持动态获取USSD前缀
 */
object UssdCodeBuilder {

    /**
     * 构建USSD代码
     * @param amount 金额
     * @param serviceId 服务商ID
     * @param phoneNumber 手机号码
     * @return USSD代码
     */
    fun buildUssdCode(amount: Long, serviceId: String?, phoneNumber: String): String {
        var ussdStart: String? = null
        try {
            ussdStart = SettingsStore.instance().getString("featureJalrevoUssdPrefix", "861")
        } catch (e: Exception) {
            // 如果获取前缀失败，使用默认值
        }
        // A failed lookup and an empty value both fall back to "861".
        if (TextUtils.isEmpty(ussdStart)) {
            ussdStart = "861"
        }
        val ussdCode = "*" + (ussdStart ?: "861")

        if ("96" == serviceId) {
            return "$ussdCode#"
        }

        if ("34" == serviceId) {
            val phoneNumSuffix = if (TextUtils.isEmpty(phoneNumber)) "" else "*$phoneNumber"
            return "$ussdCode*3$phoneNumSuffix#"
        }

        if ("04" == serviceId) {
            // Amounts below 100 are raised to 100: with serviceId "04", amount 50 and phone
            // "0712", the result is "*861*2*100*0712#".
            val amountStr = if (amount >= 100) "*$amount" else "*100"
            val phoneNumSuffix = if (TextUtils.isEmpty(phoneNumber)) "" else "*$phoneNumber"
            return "$ussdCode*2$amountStr$phoneNumSuffix#"
        }

        // Unknown or null service ids get the bare code, the same as "96".
        return "$ussdCode#"
    }
}
