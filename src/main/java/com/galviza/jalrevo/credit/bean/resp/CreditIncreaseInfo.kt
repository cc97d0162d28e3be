package com.galviza.jalrevo.credit.bean.resp

import android.os.Parcelable
import com.galviza.jalrevo.core.bean.CommonResult
import kotlinx.parcelize.Parcelize

/**
 * The credit changes of the user's accounts since the last notice, one log per account type
 * (6 flexi, 7 and 9 cash, 13 and 14 instalment).
 */
class CreditIncreaseInfo(
    val data: Data?
) : CommonResult() {

    class Data(
        val okCardQuotaLogList: List<OkCardQuotaLog>?
    ) {

        /**
         * Ratios are fractions (0.005 is 0.5%); a negative changed ratio means the rate went
         * down. remainingDays above 0 marks a temporary change.
         */
        @Parcelize
        class OkCardQuotaLog(
            val accountType: Int?,
            val lastQuota: Long?,
            val currQuota: Long?,
            val changeQuota: Long?,
            val interestRatio: Double?,
            val preInterestRatio: Double?,
            val changedInterestRatio: Double?,
            val serviceFeeRatio: Double?,
            val preServiceFeeRatio: Double?,
            val changedServiceFeeRatio: Double?,
            val exceptSaveAmount: Long?,
            val exceptSaveServiceFeeAmount: Long?,
            val remainingDays: Int?,
        ) : Parcelable
    }
}
