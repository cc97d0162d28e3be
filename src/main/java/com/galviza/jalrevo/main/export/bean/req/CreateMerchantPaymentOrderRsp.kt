/*
 * Immutable order-creation result whose fields are all nullable strings except amount, a non-null
 * Long, so reading it needs no null check.
 */
package com.galviza.jalrevo.main.export.bean.req

class CreateMerchantPaymentOrderRsp(
        @JvmField val orderNo: String?, // 订单号
        @JvmField val transType: String?,
        @JvmField val subTransType: String?,
        @JvmField val calculationExtInfo: String?, // 计算服务ext信息
        @JvmField val merchantName: String?, // 商家名称
        @JvmField val goodsName: String?, // 商品名称
        @JvmField val amount: Long, // 交易金额
        @JvmField val errorMsg: String? // 错误信息
)
