package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.credit.bean.req.OcCloseDetail

class OcCloseDetailResp(
    val data: OcCloseDetail?
) : CommonResult()
