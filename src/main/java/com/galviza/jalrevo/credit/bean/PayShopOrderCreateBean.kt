/*
 * Mutable holder for a created pay-shop order. Every property has a default, so Kotlin also
 * exposes a no-argument constructor and the fields can be filled in afterwards.
 */
package com.galviza.jalrevo.credit.bean

class PayShopOrderCreateBean(
    @JvmField var orderNo: String ?= null,
    @JvmField var status: String ?= null,
    @JvmField var accountNo: String ?= null,
    @JvmField var businessType: Int = 0,
    // 商户名称
    @JvmField var payeeMerchantName: String? = null,
    // 商户电话号码
    @JvmField var payeeMobileNo: String? = null,
    @JvmField var remark: String ?= null,
    @JvmField var amount: Long = 0L,
    @JvmField var createTime: Long = 0L,
    @JvmField var calculationExtInfo: String ?= null,
    @JvmField var cashierExtendFiled: TransferCashierExtendBean?= null
)
