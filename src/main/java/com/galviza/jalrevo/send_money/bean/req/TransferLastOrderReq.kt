/*
 * Holds a bank account, a bank code and a member id; each is nullable and starts as null.
 */
package com.galviza.jalrevo.send_money.bean.req

class TransferLastOrderReq {
    var bankAccount: String ?= null
    var bankCode: String ?= null
    var memberId: String ?= null
}
