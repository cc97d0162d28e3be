/*
 * Adds a nullable OkCardMainPageRspData payload to the fields it inherits from CommonResult.
 */
package com.galviza.jalrevo.credit.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

class OkCardMainPageRsp(
    val data: OkCardMainPageRspData?
): CommonResult()
