package com.galviza.jalrevo.core.bean.req

/**
 * One page of the orders received through the member's QR code, optionally within a date range
 * (millisecond timestamps, 0 for none).
 */
class QueryQrCodeOrdersReq {
    @JvmField
    var pageNum: Int = 1
    @JvmField
    var pageSize: Int = 10
    @JvmField
    var memberType: Int = 0
    @JvmField
    var beginDate: Long = 0
    @JvmField
    var endDate: Long = 0
}
