package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class CLBorrowRepaymentPlanResp(
    val data: CLBorrowRepaymentPlanData?
) : CommonResult()
