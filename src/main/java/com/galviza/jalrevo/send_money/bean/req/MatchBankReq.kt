/*
 * Mutable holder pairing accountNo with an integer sourceType; both start null.
 */
package com.galviza.jalrevo.send_money.bean.req

class MatchBankReq {
    var accountNo: String? = null

    var sourceType: Int? = null
}
