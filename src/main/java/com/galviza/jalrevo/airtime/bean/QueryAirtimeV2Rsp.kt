/*
 * Models an airtime query response as an optional list of operator entries. Each entry maps its
 * name, network, suspend flag and logo onto the operator-selection interface. It also carries
 * billerId, amount limits, tip texts and its airtime items.
 */
package com.galviza.jalrevo.airtime.bean

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.custom_view.input.OperatorItemExtraInfo
import com.galviza.jalrevo.custom_view.input.OperatorSelectImpl

class QueryAirtimeV2Rsp : CommonResult() {
    var data: List<DataBean>? = null

    class DataBean : OperatorSelectImpl {
        var suspend: Boolean? = false
        var name: String? = null
        var network: String? = null
        override val itemName: String? get() {
            return name
        }

        /**
         * The interface id comes from network, not from billerId.
         */
        override val itemId: String? get() {
            return network
        }

        override fun isSuspend(): Boolean? {
            return suspend
        }

        /**
         * Always returns null, so these entries add no extra operator info.
         */
        override fun addExtraInfo(): OperatorItemExtraInfo? {
            return null
        }

        override val icon: String? get() {
            return logo
        }

        var isCover: Boolean? = false
        var logo: String? = null
        var billerId: String? = null

        /**
         * Defaults to 0; nothing in this class updates it.
         */
        var indexInList: Int? = 0
        var minAmount: Long? = null
        var maxAmount: Long? = null
        var tips: String? = null
        var amtTips: String? = null
        var userIdTips: String? = null
        var airtimeItems: List<AirtimeItemsBean>? = null
    }
}
