/*
 * Has only one Int field, which is null when it is not given.
 */
package com.galviza.jalrevo.credit.bean.req

class QueryLoanAmountIncreaseReq(
    val emptyJson: Int? = null
) {
}
