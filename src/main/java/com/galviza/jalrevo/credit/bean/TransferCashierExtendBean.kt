/*
 * Every field is mutable and defaults to null, so an empty instance can be filled later.
 */
package com.galviza.jalrevo.credit.bean

class TransferCashierExtendBean(
    @JvmField var businessRiskType: String? = null,
    @JvmField var disposal: String? = null,
    @JvmField var flowId: String? = null,
    @JvmField var senderFullName: String? = null,
    @JvmField var senderPhone: String? = null,
)
