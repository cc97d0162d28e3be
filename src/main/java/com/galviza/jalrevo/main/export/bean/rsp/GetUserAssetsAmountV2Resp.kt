/*
 * Holds a second form of asset summary: a total, fallback text, yesterday-earnings display strings
 * and colors, a whitelist flag, asset items and a monthly report, with every parameter defaulted.
 */
package com.galviza.jalrevo.main.export.bean.rsp

class GetUserAssetsAmountV2Resp(
    @JvmField val totalAssets: Long = 0L,
    @JvmField val fallbackText: String? = null,
    @JvmField var yesterdayEarningsJumpUrl: String? = null,
    @JvmField var yesterdayEarningsContentTitle: String? = null,
    @JvmField var yesterdayEarningsContentTitleColor: String? = null,
    @JvmField var yesterdayEarningsContentValue: String? = null,
    @JvmField var yesterdayEarningsContentValueColor: String? = null,
    @JvmField val isWhitelistUser: Boolean = false,
    @JvmField val assetsItems: List<AssetsBalanceItem>? = null,
    @JvmField val savingMonthReport: SavingMonthReport? = null,
)
