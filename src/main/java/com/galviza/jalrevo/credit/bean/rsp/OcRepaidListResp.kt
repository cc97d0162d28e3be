/*
 * Adds a nullable page of repaid records to the fields it inherits from CommonResult.
 */
package com.galviza.jalrevo.credit.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

class OcRepaidListResp(
    val data: OcRepaidListData?
): CommonResult()
