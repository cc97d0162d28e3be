package com.galviza.jalrevo.core.bean.rsp

/**
 * One payment the micro merchant received: who paid, how much, the commission earned on it and
 * when; amounts in minor units.
 */
class MicroCommissionDetail {
    @JvmField
    var orderNo: String? = null
    @JvmField
    var payerName: String? = null
    @JvmField
    var transAmount: Long? = null
    @JvmField
    var commission: Long? = null
    @JvmField
    var createTime: Long? = null
}
