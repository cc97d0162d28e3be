/*
 * A common result with an optional recipient nickname and member id, both nullable.
 */
package com.galviza.jalrevo.send_money.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class QueryRecipientMemberInfoResp(val data: Data?) : CommonResult() {

    class Data(
        val recipientNickname: String?,
        val recipientMemberId: String?,
    )
}
