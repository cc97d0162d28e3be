/*
 * Holds helpers for an unlock countdown that normalize a device activation time to milliseconds
 * and decide whether to show the countdown.
 */
package app.credit

import com.galviza.jalrevo.credit.bean.resp.mobile_Installment.MobileInstallmentCardData

/** 解锁倒计时相关的辅助方法 */
object UnlockCountdownHelper {

    /** 值可能是秒或毫秒，统一为毫秒 */
    fun resolveDeviceActiveTimeMs(raw: Long?): Long {
        val v = raw ?: 0L
        return when {
            v <= 0L -> 0L
            // Values below 10^12 count as seconds, so 1,700,000,000 becomes 1,700,000,000,000, and
            // a null or non-positive input yields 0.
            v < 1_000_000_000_000L -> v * 1000L
            else -> v
        }
    }

    fun shouldShowUnlockInfoCountdown(data: MobileInstallmentCardData?): Boolean {
        if (data == null) return false
        // The countdown shows only for non-null data whose overDueStatus is not 0 and whose locked
        // is not true; a null locked counts as unlocked.
        return if (data.overDueStatus == 0) false else data.locked != true
    }
}
