/*
 * Wraps a zone title and reward items grouped as a list of lists.
 */
package com.galviza.jalrevo.core.bean.reward

class OrderResultRewardResp {
    @JvmField
    var rewardZoneTitle: String?=null
    @JvmField
    var rewardZoneList:List<List<OrderResultRewardItemBean>>?=null
}
