/*
 * CommonResult carrying a nullable list of Long amounts.
 */
package com.galviza.jalrevo.core.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

class GetMoneyConfigResp(@JvmField val data:List<Long>?):CommonResult()
