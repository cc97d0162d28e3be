/*
 * Response body extending CommonResult whose nullable data carries a popup's title, content, text
 * and status, each possibly null.
 */
package com.galviza.jalrevo.teller.bean

import com.galviza.jalrevo.core.bean.CommonResult

data class BettingDiscountAdResp(
    var data: BettingDiscountAdData?
) : CommonResult() {

    data class BettingDiscountAdData(
        var content: String?,
        var popupTitle: String?,
        var status: Int?,
        var text: String?,
    )
}
