/*
 * Home configuration for transfers whose constructor parameters are all nullable and default to
 * null, so callers can pass any subset.
 */
package com.galviza.jalrevo.send_money.bean.resp

import com.galviza.jalrevo.core.bean.rsp.CashBoxTrialCashEntryResp

/**
 * Holds compensation URLs per theme, local contact icons, a Bluetooth entry, two banner lists,
 * scheduled-transfer and finance data.
 */
class TransferToJalreVoHomeConfigResp(
    var compensateUrl: String? = null,
    var compensateDarkUrl: String? = null,
    //localcontact 中的 全局icon
    var localContactIcon: String? = null,
    var noRecipientLocalContactPic: String? = null,
    var ble: BluetoothEntranceBean? = null,
    var bannerEntranceList: List<BannerEntranceBean>? = null,
    var topBanners: List<BannerEntranceBean>? = null,
    var recentlyScheduleTransfer: RecentlyScheduleTransferBean? = null,
    var financeInfo: CashBoxTrialCashEntryResp? = null
)
