/*
 * Wraps a nullable CLMainData as the data of a CommonResult response.
 */
package com.galviza.jalrevo.credit.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

class CLMainResp(
    val data: CLMainData?,
) : CommonResult()
