/*
 * Holds one term's principal, interest, outstanding amount and due date, each nullable and null by
 * default.
 */
package com.galviza.jalrevo.credit.bean.resp

class InsSingleRepaymentPlanDetail(
        val currentTerm: Int? = null,
        val interest: Long? = null,
        val outstandingAmount: Long? = null,
        val principal: Long? = null,
        val repaymentDate: Long? = null
) {
}
