/*
 * Balance fields for one account. The type, status and frozenType codes are non-null Ints, and the
 * amounts may be null.
 */
package com.galviza.jalrevo.credit.bean

class FlexiCashBalance(
    @JvmField val cardNo: String?,
    @JvmField val accountType: Int,
    @JvmField val accountStatus: Int,
    @JvmField val creditQuota: Long?,
    @JvmField val availableBalance: Long?,
    @JvmField val frozenType: Int,
    @JvmField val frozenPrompt: String?,
)
