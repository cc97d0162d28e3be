/*
 * Carries a loan product, a card number and an app source, each of which may be null.
 */
package com.galviza.jalrevo.credit.bean.req

class OcUnfreezeReq(
    val loanProduct: String?,
    val cardNo: String?,
    val appSource: Int?
) {
}
