/*
 * Bundles display settings in one data class: the first five properties are required constructor
 * arguments, though nullable, while the lists and latest transfer entries default to null and can
 * be reassigned.
 */
package com.galviza.jalrevo.send_money.bean.resp

import com.galviza.jalrevo.send_money.bean.RecentlyCompensationBean

/**
 * Equality and hashCode cover every property here, so changing one of the lists changes how two
 * instances compare.
 */
data class ToBankConfigResp(
    val phoneTab: PhoneTab?,
    /**
     * banner
     */
    val topEntrance: TopEntranceBean?,
    /**
     * 预定转账入口是否显示
     */
    val bookTransfer: IsBookTransferResp?,
    /**
     * USSD 是否显示
     */
    val showTransferUssd: Boolean?,
    /**
     * 拨打USSD 电话号码
     */
    val ussdDialCode: String?,

    /**
     * 首页 banner 列表
     */
    var bannerEntranceList: MutableList<BannerEntranceBean>? = null,
    var topBanners: MutableList<BannerEntranceBean>? = null,
    /**
     * 最近的一笔定时转账
     */
    var recentlyScheduleTransfer: RecentlyScheduleTransferBean? = null,
    /**
     * 最近的一笔补偿金转账
     */
    var recentlyCompensation: RecentlyCompensationBean? = null,

    /**
     * 金融 banner
     */
    var benefitsBannerList: MutableList<BenefitsBean>? = null
)
