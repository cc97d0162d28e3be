/*
 * Response type whose only own field is a nullable list of Long values, extending CommonResult.
 */
package com.galviza.jalrevo.cash_in.bean.response

import com.galviza.jalrevo.core.bean.CommonResult

data class GetMoneyConfigResp(
    val data: List<Long>?
): CommonResult()
