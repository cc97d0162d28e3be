package com.galviza.jalrevo.send_money.bean.req

/**
 * @Description: RequestParams
 */
data class MemberDetailReq(
    var accountNo: String? = null,
    var businessType: Int? = null,
    var extendField: String? = null,
    var existRecipient: Boolean? = null
)
