package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * package: com.galviza.jalrevo.credit.bean.resp
 */
class CLInitResp(
    val data: CLInitData?
) : CommonResult()
