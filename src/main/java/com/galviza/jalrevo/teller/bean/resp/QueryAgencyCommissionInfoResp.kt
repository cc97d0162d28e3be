package com.galviza.jalrevo.teller.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * The agent commission levels, one row a service.
 */
class QueryAgencyCommissionInfoResp : CommonResult() {
    var data: List<QueryAgencyCommissionInfoData>? = null
}
