/*
 * Holds a nullable page of ProductBean entries alongside whatever CommonResult contributes.
 */
package com.galviza.jalrevo.valrebex.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.PageDataBean
import com.galviza.jalrevo.valrebex.bean.ProductBean

data class GetHistoryPlanListResp(val data: PageDataBean<ProductBean>?) : CommonResult()
