package com.galviza.jalrevo.credit.bean.resp

/**
 * The plan list may be null rather than empty, and any amount may be absent.
 */
class SpreadInfoDto(
        val id:Int?,
        val miniRepayAmount:Long?, //Minimum repayment amount
        val spreadPrincipal:Long?, //Borrowed principal
        val spreadRepaymentPlanList:List<SpreadRepaymentPlan>?, //Repayment plan list
        val spreadServiceFee:Long? //Total service fee
)
