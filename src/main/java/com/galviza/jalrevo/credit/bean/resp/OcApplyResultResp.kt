package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * Describe: 获取统一账户申请结果
 */
class OcApplyResultResp(
    val data: OcApplyResultData? = null /* 申请信息 */
) : CommonResult()
