package com.galviza.jalrevo.credit.bean.req

/**
 * One request to close the credit account. applyStatus -1 submitted, 1 in process, 0 closed,
 * anything else failed. Times are epoch milliseconds.
 */
class OcCloseDetail(
    val applyNo: String?,
    val applyStatus: Int?,
    val createTime: Long?,
    val updateTime: Long?,
)
