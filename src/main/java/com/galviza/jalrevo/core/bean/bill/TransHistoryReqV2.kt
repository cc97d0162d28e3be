/*
 * Holds the parameters of a paged transaction history query: an optional ward member, condition
 * codes, a time window and page settings, with numeric fields starting at 0.
 */
package com.galviza.jalrevo.core.bean.bill

import kotlin.jvm.JvmField

class TransHistoryReqV2 {
    /**
     * 查询交易历史时，如果是要了解某一个的用户的[conditionCode]，
     * 那么要传[wardMemberId]不然传空。
     */
    @JvmField
    var wardMemberId: String? = null

    @JvmField
    var conditionCode: List<String>? = null

    @JvmField
    var beginTime: Long? = 0L

    @JvmField
    var endTime: Long? = 0L

    @JvmField
    var pageNum: Int? = 0

    @JvmField
    var pageSize: Int? = 0
}
