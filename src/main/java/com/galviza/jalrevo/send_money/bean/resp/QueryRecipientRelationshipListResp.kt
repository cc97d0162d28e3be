/*
 * A common result with an optional list of relationship numbers, each paired with a nullable name.
 */
package com.galviza.jalrevo.send_money.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class QueryRecipientRelationshipListResp(val data: List<Data>?) : CommonResult() {

    class Data(
        val relationship: Int,
        val relationshipName: String?,
    )
}
