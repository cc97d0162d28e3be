/*
 * Request body for the fee calculation of withdrawal methods; unlike the payment request it names
 * a receiving account type and holds payAmount beside orderAmount. Both amounts are 0 until set.
 */
package com.galviza.jalrevo.core.bean.cashier

import kotlin.jvm.JvmField

/**
 * Default calculation
 *
 * 取现方式计算费率请求
 */
class DefaultCalcOfWithdrawalReq {
    @JvmField
    var orderNo //目标的orderNo
            : String? = null
    @JvmField
    var transType //transtype
            : String? = null
    @JvmField
    var subTransTypeCode: String? = null
    @JvmField
    var receiveAccountType: String? = null
    @JvmField
    var detainmentContent: String? = null

    @JvmField
    var orderAmount: Long = 0 //订单的原始金额
    @JvmField
    var calculationExtInfo //计算的补充信息
            : String? = null
    @JvmField
    var payAmount: Long = 0
    @JvmField
    var payerAccountType: String? = null

}
