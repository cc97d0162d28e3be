package com.galviza.jalrevo.credit.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * @desc    查询账单当期应还金额
 */
class OcBillInstallmentBillResp(val data : OcBillInstallmentBillData?) : CommonResult()
