/*
 * The source type and account type are Ints that cannot be null and default to zero, while the
 * other fields stay null until assigned.
 */
package com.galviza.jalrevo.send_money.bean.req

class TransferMatchMemberReq {
    var sourceType: Int = 0
    var accountType: Int = 0
    //是否是已存在的收款人
    var existRecipient: Boolean? = null
    var accountNo: String ?= null
    var bankCode: String ?= null//银行编码
}
