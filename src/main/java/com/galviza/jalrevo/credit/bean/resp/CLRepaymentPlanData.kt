package com.galviza.jalrevo.credit.bean.resp

import java.io.Serializable

/**
 * One repayment plan of a borrow trial. It also goes back as the request body of the coupon
 * calls, so coupon and couponId are vars that the coupon picker sets.
 */
class CLRepaymentPlanData(
    var pid: String? = null,
    var productType: Int? = null,
    var productSubId: Int? = null,
    var loanAccount: String? = null,
    var loanAmount: Long? = null,
    var loanDays: Int? = null,
    var loanTerm: Int? = null,
    var term: String? = null,
    var termSpan: Int? = null,
    var termSpanUnit: String? = null,
    var repaymentDate: Long? = null,
    var interestDays: Int? = null,
    var interest: Long? = null,
    var interestSum: Long? = null,
    var originInterestSum: Long? = null,
    var discountInterestSum: Long? = null,
    var interestRatio: Double? = null,
    var originInterestRatio: Double? = null,
    var penaltyRatio: Double? = null,
    var serviceFeeSum: Long? = null,
    var managementFeeSum: Long? = null,
    var stampDuty: Long? = null,
    var stampDutyText: String? = null,
    var outstandingAmountSum: Long? = null,
    var reductionWay: Int? = null,
    var discountType: Int? = null,
    var discountRatio: Double? = null,
    var upperLimit: Boolean? = null,
    var available: Boolean? = null,
    var select: Boolean? = null,
    var couponId: Long? = null,
    var coupon: CLBorrowCouponData? = null,
    var repaymentPlanList: MutableList<RepaymentPlan>? = null,
) : Serializable
