/*
 * Holds one cashback tip row: network, light and dark tag images, rewards text and item id.
 */
package com.galviza.jalrevo.airtime.bean.rsp

class AirtimeCashbackInfoDataBean {


    var network: String? = null
    var tagImg: String? = null
    var darkTagImg: String? = null
    var rewardsRateText: String? = null
    var itemId: String? = null

    /**
     * Unlike the nullable strings above, tagStyle is non-null and reads 0 until set.
     */
    var tagStyle: Int = 0
}
