/*
 * Request naming a transaction type and payment id, where orderNo defaults to null when omitted.
 */
package com.galviza.jalrevo.core.bean.reward

class OrderResultRewardsReq(
    @JvmField var transType: String?, @JvmField var payId: String?, @JvmField var orderNo: String? = null
)
