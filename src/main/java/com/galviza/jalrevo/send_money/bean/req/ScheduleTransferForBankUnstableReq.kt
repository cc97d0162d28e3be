/*
 * Holds the payee's account name, bank code and card number, which start as null, and an amount
 * that cannot be null and starts at zero.
 */
package com.galviza.jalrevo.send_money.bean.req

class ScheduleTransferForBankUnstableReq {
    var payeeAccountName: String ?= null
    var payeeBankCode: String ?= null
    var payeeBankCardNo: String ?= null
    var amount:Long = 0L
}
