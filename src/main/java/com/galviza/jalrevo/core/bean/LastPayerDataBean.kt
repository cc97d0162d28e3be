/*
 * Holds read-only details of a previous payment between a sender and a recipient; only amount may
 * be null.
 */
package com.galviza.jalrevo.core.bean

class LastPayerDataBean(
    @JvmField val authenType: Int,
    @JvmField val auth: Boolean,
    @JvmField val amount: Long?,
    @JvmField val businessType: Int,
    @JvmField val orderId: String,
    @JvmField val senderHeadImage: String,
    @JvmField val senderNickname: String,
    @JvmField val recipientNickname: String,
    @JvmField val recipientPhone: String
)
