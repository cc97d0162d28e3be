package com.galviza.jalrevo.core.bean.req

/**
 * One page of the micro merchant's commission records between two millisecond timestamps. Field
 * names follow QueryQrCodeOrdersReq, the other merchant query.
 */
class MicroCommissionReq(
    @JvmField val beginDate: Long,
    @JvmField val endDate: Long,
    @JvmField val pageNum: Int,
    @JvmField val pageSize: Int,
    @JvmField val memberType: Int
)
