package com.galviza.jalrevo.credit.bean.req

/**
 * pageNum starts at 1.
 */
class OcCloseListReq(
    val pageNum: Int,
    val pageSize: Int,
)
