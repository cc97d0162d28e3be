/*
 * Holds the mutable, nullable results of a temporary unlock, plus two error-code string constants
 * that callers can compare against.
 */
package com.galviza.jalrevo.credit.bean.resp

class TemporaryUnlockResp {
    companion object {
        const val ERROR_CODE_TMP_UNLOCK_DAY_LIMIT: String = "TMP_UNLOCK_DAY_LIMIT"
        const val ERROR_CODE_TMP_UNLOCK_OVER_DUE_OVER_15_DAYS: String =
            "TMP_UNLOCK_OVER_DUE_OVER_15_DAYS"
    }
    var unlockSuccessContent: String? = null
    var expireTime: Long? = null

    /**
     * The remaining number of uses.
     */
    var remainingTimes: Int? = null
}
