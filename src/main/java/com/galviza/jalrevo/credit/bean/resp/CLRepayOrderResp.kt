/*
 * Carries a nullable CLRepayOrderData as data on a CommonResult.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class CLRepayOrderResp(
    val data: CLRepayOrderData?

) : CommonResult()
