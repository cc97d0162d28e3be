/*
 * Carries the transfer type, the payee's account or member identifiers, the amount and the notes;
 * every field is nullable and starts as null.
 */
package com.galviza.jalrevo.send_money.bean.req

class TransferCreateOrderReq {
    var transType: String ?= null
    var accountNo: String ?= null
    var accountName: String ?= null
    var payeeBankCode: String ?= null
    var payeeMemberId: String ?= null
    /**
     * This amount is a nullable Long, unlike the amount in the scheduled bank request, which
     * cannot be null and defaults to zero.
     */
    var amount:Long ?= null
    var businessType: Int ?= null
    var orderSourceType: String ?= null
    var extendField: String ?= null
    var transferNotes: String ?= null
    var transferPurpose: Int ?= null //转账用途编码
}
