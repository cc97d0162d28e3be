package com.galviza.jalrevo.send_money.bean

/**
 * One page of the transfers between the user and one other account.
 */
class QueryPersonalTransferReq {
    var pageNum: Int = 1
    var pageSize: Int = 10
    var targetMemberId: String? = null
    var targetPhone: String? = null
    var recipientAccountNumber: String? = null
    var businessType: Int = 0
}
