/*
 * Models a response carrying one order's detail as a nullable payload on top of CommonResult.
 * OrderDetailInfo holds the order's fields and derives a display name from them, while
 * MaturityPayoutDetail groups the amounts settled at maturity. Numeric fields with defaults take
 * zero when that constructor argument is omitted.
 */
package com.galviza.jalrevo.valrebex.bean.resp

import android.text.TextUtils

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.valrebex.bean.PayoutOption

data class GetOrderDetailResp(
        val data: OrderDetailInfo?
) : CommonResult() {

    data class OrderDetailInfo(
            val productId: Long?,
            val productName: String?,
            val amount: Long = 0L,
            val durationDay: Int = 0,
            val earning: Long = 0L,
            val totalPayback: Long = 0L,
            val goal: String?,
            val annualizedIncomeRatio: String?,
            val payType: Int?,
            val transactionTime: Long = 0L,
            val transactionId: String?,
            val accountNumber: String?,
            val accountName: String?,
            val pin: String?,
            val payStatus: Int,
            val stateInfo: GetBeforeOrderResp.StateInfo?,
            val bankCard: String?,
            val bankName: String?,
            val payoutOption: PayoutOption?,
            val orgOrderNo: String?,
            val couponAmount: Long?,
            val maturityPayoutDetail: MaturityPayoutDetail?,
    ) {
        /**
         * Picks goal first, then productName, then a label built from durationDay;
         * TextUtils.isEmpty treats null and "" alike, so with both empty and durationDay 30 the
         * result is "30-fixed-day".
         */
        fun getShowName(): String? {
            return if (TextUtils.isEmpty(goal)) {
                if (TextUtils.isEmpty(productName)) {
                    "$durationDay-fixed-day"
                } else {
                    productName
                }
            } else {
                goal
            }
        }
    }

    data class MaturityPayoutDetail(
            val hasAutoRepay: Boolean = false,
            val payoutValue: Long = 0L,
            val savingsAdvanceRepayment: Long = 0L,
            val totalValue: Long = 0L,
    )
}
