/*
 * Holds first-loan flags, card number and sign type; only productSubId is non-null.
 */
package com.galviza.jalrevo.credit.bean.resp

class CLQueryFirstLoanBean(
    var freePasswordFlag: Boolean?,
    var firstLoanFlag: Boolean?,
    var cardNo: String?,
    var productSubId: Int,
    val signType: Int?,
)
