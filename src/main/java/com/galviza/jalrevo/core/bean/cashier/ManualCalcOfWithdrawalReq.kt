/*
 * A mutable request holder: every field is a nullable String defaulting to null, except
 * orderAmount, a Long that starts at 0.
 */
package com.galviza.jalrevo.core.bean.cashier

import kotlin.jvm.JvmField

class ManualCalcOfWithdrawalReq {
    @JvmField
    var payeeAccountId: String? = null

    @JvmField
    var orderNo: String? = null

    @JvmField
    var orderAmount: Long = 0

    @JvmField
    var transType: String? = null

    @JvmField
    var subTransTypeCode: String? = null

    @JvmField
    var payeeAccountType //来源类型
            : String? = null

    @JvmField
    var calculationExtInfo: String? = null
}
