package com.galviza.jalrevo.valrebex.bean.req

import com.galviza.jalrevo.core.base.SingleLiveData

/**
根据payId查询
 */
data class QueryOrderNoReq(
    val payId: String?,
) : SingleLiveData.Params
