package com.galviza.jalrevo.qrcard.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.qrcard.bean.State

/**
 * States a card can be delivered to.
 */
class GetStateListResp(
    val data: Data?
) : CommonResult() {
    data class Data(
        val stateDropdownList: List<State>?
    )
}
