/*
 * Data class with no defaults, so both nullable fields must be passed on construction.
 */
package com.galviza.jalrevo.send_money.bean.resp

data class CreateTransferOrderBeforeResp(
    var feeType: Int?,
    var bankAccountMemberInfo: BankAccountMemberInfoResp?
)
