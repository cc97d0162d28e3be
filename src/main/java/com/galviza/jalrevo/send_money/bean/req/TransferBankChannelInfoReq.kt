/*
 * Carries the payee's bank code, card number and account name; each is nullable and starts as
 * null.
 */
package com.galviza.jalrevo.send_money.bean.req

class TransferBankChannelInfoReq {
    var payeeBankCode: String ?= null
    var payeeBankCardNo: String ?= null
    var payeeAccountName: String ?= null
}
