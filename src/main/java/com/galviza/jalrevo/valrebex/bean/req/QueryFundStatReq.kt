package com.galviza.jalrevo.valrebex.bean.req

/**
资金明细查询
 */
data class QueryFundStatReq(
    var pageSize: Int = 10,
    var pageNum: Int = 1,
    var fundId: String? = null,
    var transType : String? = null,
    var subTransType : String? = null,
    var transactionStatus : String? = null,
    var startTime: Long = -1,
    var endTime: Long = -1,
)
