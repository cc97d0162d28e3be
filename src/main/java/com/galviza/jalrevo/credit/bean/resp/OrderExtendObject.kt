/*
 * Order extras holding an optional large repayment plan of InsSingleRepaymentPlanDetail entries
 * and an optional management fee.
 */
package com.galviza.jalrevo.credit.bean.resp

class OrderExtendObject(
    val largeRepaymentPlan: List<InsSingleRepaymentPlanDetail>?,
    val managementFee: Long?
)
