/*
 * Response for checking a TV item; it extends CommonResult and adds an optional data payload,
 * which is null by default.
 */
package com.galviza.jalrevo.teller.bean

import com.galviza.jalrevo.core.bean.CommonResult

data class CheckTvItemRsp(
    var data: DataBean? = null
) : CommonResult() {
    /**
     * Every field has a default, so DataBean() gives available false, minAmount and renewalAmount
     * 0, and the other fields null.
     */
    data class DataBean(
        var available: Boolean? = false,
        var fullName: String? = null,
        var referenceId: String? = null,
        var address: String? = null,
        var minAmount: Long? = 0L,
        var items: List<Item>? = null,
        var renewalAmount: Long? = 0L,
        var item: TvListByCategoryIdResp.TvItemChildBean? = null
    )

    data class Item(
        var key: String?,
        var value: String?
    )
}
