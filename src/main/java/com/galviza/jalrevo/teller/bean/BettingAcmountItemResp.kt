package com.galviza.jalrevo.teller.bean

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * The preset betting amounts offered for a biller and item.
 */
class BettingAcmountItemResp : CommonResult() {
    var data: BettingAcmountItemData? = null

    class BettingAcmountItemData {
        var exhibitionElements: List<com.galviza.jalrevo.teller.bean.BettingAcmountItemData>? = null
    }
}
