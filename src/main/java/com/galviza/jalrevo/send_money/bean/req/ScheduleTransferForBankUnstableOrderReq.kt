/*
 * Mutable holder for a payee's bank details, a payment type and an amount.
 */
package com.galviza.jalrevo.send_money.bean.req

class ScheduleTransferForBankUnstableOrderReq {

    var paymentType: Int? = null

    var payeeBankCode : String? = null

    var payeeAccountName : String? = null

    var payeeBankCardNo : String? = null

    /**
     * Unlike the other fields, this one is non-null and defaults to 0.
     */
    var amount : Long = 0
}
