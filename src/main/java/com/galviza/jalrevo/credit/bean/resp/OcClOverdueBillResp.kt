package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * @Description Cash loan 查询账单还款失败列表
 */
class OcClOverdueBillResp(
    val data: OcClOverdueBillData?
) : CommonResult()
