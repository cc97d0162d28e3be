/*
 * Carries a nullable list of StateInfo entries, reusing the type nested in GetBeforeOrderResp.
 */
package com.galviza.jalrevo.valrebex.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

data class GetStateInfoListResp(val data: List<GetBeforeOrderResp.StateInfo>?) : CommonResult()
