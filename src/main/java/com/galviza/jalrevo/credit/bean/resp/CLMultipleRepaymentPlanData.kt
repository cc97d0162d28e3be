package com.galviza.jalrevo.credit.bean.resp

/**
 * package: com.galviza.jalrevo.credit.bean.resp
 * desc:多期贷款试算
 */
class CLMultipleRepaymentPlanData (
    val cashRepayPlanAndCoupon: CLShortCashRepaymentPlanData?,
    val installRepayPlanAndCoupon: CLShortCashRepaymentPlanData?,
    val instantRepayPlanAndCoupon: CLShortCashRepaymentPlanData?,
)
