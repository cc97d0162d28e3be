/*
 * Holds paging, type, direction, status and time-range filters for a cash statistics query, and
 * builds one string key from them.
 */
package com.galviza.jalrevo.valrebex.bean.req

/**
现金统计
 */
data class QueryCashBoxStatReq(
    var pageSize: Int = 10,
    var pageNum: Int = 1,
    var transactionType: Int = 0,
    var operationType: Int = 0,
    var transactionDirection: Int = 0,
    var transactionStatus: Int = 0,
    var startTime: Long = -1,
    var endTime: Long = -1,
) {
    val key : String
    get() {
        // Joins every field in order with no separator, so the default values give "1010000-1-1".
        return "$pageSize$pageNum${transactionType}$operationType${transactionDirection}$transactionStatus$startTime$endTime"
    }
}
