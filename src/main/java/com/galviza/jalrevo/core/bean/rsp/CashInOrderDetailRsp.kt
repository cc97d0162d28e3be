/*
 * Detail of a cash-in order: a status code and its text, the payer, an icon, the payee amount as a
 * Long, two separate lists of OrderContentDTO rows, and an optional CashOrderExtendBean block.
 * Every field is nullable and mutable.
 */
package com.galviza.jalrevo.core.bean.rsp

import com.galviza.jalrevo.core.bean.OrderContentDTO

class CashInOrderDetailRsp {
    @JvmField
    var firstContentDTOList: List<OrderContentDTO>? = null
    @JvmField
    var orderDesc: String? = null
    @JvmField
    var orderNo: String? = null
    @JvmField
    var orderStatus: Int? = null
    @JvmField
    var orderStatusDesc: String? = null
    @JvmField
    var payerName: String? = null
    @JvmField
    var orderIcon: String? = null
    @JvmField
    var cashOrderExtendDTO: CashOrderExtendBean? = null
    @JvmField
    var secondContentDTOList: List<OrderContentDTO>? = null
    @JvmField
    var payeeAmount: Long? = null
}
