/*
 * Carries a nullable page of ProductBean entries, with paging handled by PageDataBean, on top of
 * CommonResult.
 */
package com.galviza.jalrevo.valrebex.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.PageDataBean
import com.galviza.jalrevo.valrebex.bean.ProductBean

data class GetPlanListResp(
    val data: PageDataBean<ProductBean>?
):CommonResult()
