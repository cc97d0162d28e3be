/*
 * Wraps an optional ProductBean payload with the fields inherited from CommonResult.
 */
package com.galviza.jalrevo.valrebex.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.valrebex.bean.ProductBean

data class CreateOrderResp(
        val data:ProductBean?
): CommonResult()
