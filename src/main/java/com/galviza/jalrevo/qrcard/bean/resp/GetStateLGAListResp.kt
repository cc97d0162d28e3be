package com.galviza.jalrevo.qrcard.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.qrcard.bean.State

/**
 * Local government areas (or the cities of one area) below a state.
 */
class GetStateLGAListResp(
    val data: List<State>?
) : CommonResult()
