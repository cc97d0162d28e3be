/*
 * Open, mutable base for order detail data. Its amounts, times and texts accept null when
 * assigned, but most custom getters read a stored null back as 0 or "", so callers need no null
 * checks. Subclasses inherit these fields, and the two item lists are exposed as plain JVM fields.
 */
package com.galviza.jalrevo.core.bean

import com.galviza.jalrevo.custom_view.bean.OrderDetailItemBean
import kotlin.jvm.JvmField

open class BaseOrderDetailBean {
    var businessAmount: Long? = 0
        get() = field ?: 0L
    var payAmount: Long? = 0
        get() = field ?: 0L
    var payFee: Long? = 0
        get() = field ?: 0L
    var vatFee: Long? = 0
        get() = field ?: 0L
    /**
     * Unlike the other amounts, this has no fallback getter, so a stored null reads back as null.
     */
    var commissionAmount: Long? = 0
    var loyaltyPoint: Long? = 0
        get() = field ?: 0L

    var couponAmount: Long? = 0
        get() = field ?: 0L

    var discountAmount: Long? = 0
        get() = field ?: 0L
    var orderNo: String? = ""
        get() = field ?: ""
    var transTypeName: String? = ""
        get() = field ?: ""
    var transType: String? = ""
        get() = field ?: ""
    var returnPoint: Long? = 0
        get() = field ?: 0L
    var returnBonus: Long? = 0
        get() = field ?: 0L
    var bonus: Long? = 0
        get() = field ?: 0L
    var createTime: Long? = 0
        get() = field ?: 0L
    var updateTime: Long? = 0
        get() = field ?: 0L
    var payeeQRAccountNo: String? = ""
        get() = field ?: ""
    var partnerAccountNo: String? = ""
        get() = field ?: ""
    var paymentMethod: String? = ""
        get() = field ?: ""

    @JvmField
    var extendFields: List<OrderDetailItemBean>? = null
    var categoryId: String? = ""
        get() = field ?: ""

    /**
     * Also has no fallback getter, so a stored null reads back as null.
     */
    var autoRenewal: Boolean? = false

    var businessType = 0
    @JvmField
    var ticketExtendFields: List<OrderDetailItemBean>? = null
}
