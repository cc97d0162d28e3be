/*
 * Collects order and account details for a cashier step as mutable nullable fields, together with
 * a flag controlling the cashier preview.
 */
package com.galviza.jalrevo.core.bean

class CashierBridgeDataBean {
    @JvmField
    var transType: String? = null
    @JvmField
    var orderNo: String? = null
    /**
     * Although nullable, this starts at 0 rather than null when never assigned.
     */
    @JvmField
    var orderAmount: Long? = 0

    @JvmField
    var payeeAccountType: String? = null
    @JvmField
    var payerAccountType: String? = null
    @JvmField
    var calculationExtInfo: String? = null
    @JvmField
    var displayOrderAmount: String? = null
    @JvmField
    var subTransType: String? = null
    @JvmField
    var jsonExtras: String? = null

    @JvmField
    var showCashierPreview = true;
}
