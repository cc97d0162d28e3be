package com.galviza.jalrevo.credit.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.credit.bean.LoanHomeDataInfo

/**
 * 新用户询贷页接口
 */
class QueryDataInfoResp(val data: LoanHomeDataInfo?) : CommonResult()
