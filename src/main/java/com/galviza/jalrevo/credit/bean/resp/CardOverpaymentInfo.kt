/*
 * Holds a read-only, nullable card account type, card number and Long overpayment balance.
 */
package com.galviza.jalrevo.credit.bean.resp

class CardOverpaymentInfo (
        val accountType: Int?,
        val cardNo: String?,
        val overpaymentBalance: Long?
)
