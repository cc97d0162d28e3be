package com.galviza.jalrevo.core.bean.req

/**
 * Totals of the micro merchant's received payments between two millisecond timestamps. Field
 * names follow QueryQrCodeOrdersReq, the other merchant query.
 */
class MicroAmountReq(
    @JvmField val beginDate: Long,
    @JvmField val endDate: Long,
    @JvmField val memberType: Int
)
