package com.galviza.jalrevo.credit.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * Description: OC FINANCE 账单详情
 */
data class OcFinanceOutstandingResp(
    //展期账单信息
    val data: OcFinanceOutstandingData?
) : CommonResult()
