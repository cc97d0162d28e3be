package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * @Description 账单延期信息 返回
 */
class OcExtendBillResp(
    val data: OcExtendBillData?
) : CommonResult()
