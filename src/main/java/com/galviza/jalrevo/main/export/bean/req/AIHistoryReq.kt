package com.galviza.jalrevo.main.export.bean.req

/**
 * One page of the user's generated pictures; pages start at 1.
 */
data class AIHistoryReq(var pageNum: Int, var pageSize: Int)
