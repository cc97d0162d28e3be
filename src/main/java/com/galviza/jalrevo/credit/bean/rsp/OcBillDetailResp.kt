package com.galviza.jalrevo.credit.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 *  功能描述: 贷款账单详情返回的bean
 */
class OcBillDetailResp(val data : OcCurBillData) : CommonResult()
