/*
 * Holds a business type code, a bank code, a bank account and a label; all four are nullable and
 * start as null.
 */
package com.galviza.jalrevo.send_money.bean.req

class TransferBankEntranceReq {
    var businessType: Int ?= null
    var bankCode: String ?= null
    var bankAccount: String ?= null
    var label: String ?= null
}
