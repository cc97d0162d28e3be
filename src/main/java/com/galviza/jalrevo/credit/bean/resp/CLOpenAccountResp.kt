package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * 开户结果实体
 */
class CLOpenAccountResp(
    val data: CLOpenAccountData?
) : CommonResult()
