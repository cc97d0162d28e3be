package com.galviza.jalrevo.credit.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * 贷款首页还款卡列表
 */
class LoanHomeRepaymentCardListResp(
    val data: LoanHomeRepaymentCardListData?
) : CommonResult()
