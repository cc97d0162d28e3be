/*
 * Wraps a nullable list of per-biller history entries inside the shared CommonResult response.
 */
package com.galviza.jalrevo.teller.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

data class QueryAccountHistoryResp(
    val data: List<QueryAccountHistoryData>?
) : CommonResult()
