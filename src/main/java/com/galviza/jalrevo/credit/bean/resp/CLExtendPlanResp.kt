package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * package: com.galviza.jalrevo.credit.bean.resp
 * desc: 展期还款试算信息
 */
class CLExtendPlanResp(
    val data: CLExtendPlanData?
) : CommonResult()
