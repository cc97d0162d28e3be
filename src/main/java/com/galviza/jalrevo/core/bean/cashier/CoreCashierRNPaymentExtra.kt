package com.galviza.jalrevo.core.bean.cashier

/**
 * 收银台预览页的一行附加信息，由 RN 以 JSON 传入；tagIv 为角标图片地址。
 */
class CoreCashierRNPaymentExtra {
    @JvmField
    var key: String? = null
    @JvmField
    var value: String? = null
    @JvmField
    var style: Int? = null
    @JvmField
    var subValue: String? = null
    @JvmField
    var tagIv: String? = null
}
