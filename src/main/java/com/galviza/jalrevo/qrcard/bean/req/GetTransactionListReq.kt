package com.galviza.jalrevo.qrcard.bean.req

/**
 * One page of a card's transactions between beginTime and endTime (epoch millis).
 */
data class GetTransactionListReq(
    val memberId: String?,
    val cardNo: String,
    val beginTime: Long,
    val endTime: Long,
    val pageNum: Int,
    val pageSize: Int
)
