/*
 * Wraps one nullable ProductSubs as the data of a CommonResult response.
 */
package com.galviza.jalrevo.credit.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

class CLProductResp(
    val data: ProductSubs?,
) : CommonResult()
