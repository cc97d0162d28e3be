/*
 * Wraps a single nullable ProductBean together with the shared CommonResult fields.
 */
package com.galviza.jalrevo.valrebex.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.valrebex.bean.ProductBean

data class GetPlanDetailResp(
    // product
    val data: ProductBean?
) : CommonResult()
