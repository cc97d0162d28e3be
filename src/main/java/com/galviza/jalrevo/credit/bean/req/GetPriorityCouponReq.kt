package com.galviza.jalrevo.credit.bean.req

/**
 * The default deduction list leaves out 2, so the agent fee applies only when passed explicitly.
 */
class GetPriorityCouponReq(
    /**
     * productId
     */
    val transTypes: Array<String>?,

    /**
     * List of deduction fees, example [0,1,2,3,4]
     * 0 Interest
     * 1 Overdue interest
     * 2 Agent fee
     * 3 Punctual repayment fee
     * 4 EWA fee
     */
    val deductionExpenseList: List<Int?>? = listOf(0, 1, 3, 4),
)
