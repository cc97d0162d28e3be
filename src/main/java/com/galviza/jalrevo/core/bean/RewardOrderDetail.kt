/*
 * Immutable reward order record in which every field is nullable, including amount and transTime
 * held as Long.
 */
package com.galviza.jalrevo.core.bean

class RewardOrderDetail(
        @JvmField val icon: String?,
        @JvmField val from: String?,
        @JvmField val amount: Long?,
        @JvmField val transTime: Long?,
        @JvmField val lotteryOrderNo: String?,
        @JvmField val paymentType: String?,
        @JvmField val typeName: String?,
        @JvmField val prizeStatusDesc: String?,
        )
