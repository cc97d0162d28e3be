/*
 * Holds a business type, a label and a payee member id; all are nullable and start as null.
 */
package com.galviza.jalrevo.send_money.bean.req

class TransferJalreVoEntranceReq {
    var businessType: Int ?= null
    var label: String ?= null
    var payeeMemberId: String ?= null
}
