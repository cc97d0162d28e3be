package com.galviza.jalrevo.airtime.bean.rsp

import com.galviza.jalrevo.airtime.bean.R2CProductsResp
import com.galviza.jalrevo.custom_view.input.OperatorSelectImpl

/**
 * A network that buys airtime for cash, with its amount bounds (smallest unit) and preset items.
 */
class Recharge2CashProviderV2Rsp : OperatorSelectImpl {
    var billerId: String? = null
    var billerName: String? = null
    var billerIcon: String? = null
    var suspend: Boolean? = false
    var minAmount: Long = 0L
    var maxAmount: Long = 0L
    var tips: String? = null
    var amtTips: String? = null
    var userIdTips: String? = null
    var itemList: MutableList<R2CProductsResp>? = null

    override val itemName: String?
        get() = billerName

    override val icon: String?
        get() = billerIcon

    override val itemId: String?
        get() = billerId

    override fun isSuspend(): Boolean? = suspend
}
