package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * @Description 开启自动还款列表 返回
 */
class OcAutoRepaymentListResp(
    val data: List<OcAutoRepaymentData>?
) : CommonResult()
