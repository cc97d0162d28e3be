/*
 * Describes one reward card for an order result. It carries light and dark variants of its topic
 * and icon, identifiers that tie it to a payment, order, record and activity node, and a list of
 * BtnContentItem buttons that each pick their own styling from their type.
 */
package com.galviza.jalrevo.core.bean.reward

class OrderResultRewardItemBean {
    @JvmField
    var transType:String?=null
    @JvmField
    var payId:String?=null
    @JvmField
    var rewardType:Int?=null
    @JvmField
    var rewardStatus:Int?=null
    @JvmField
    var rewardTopic:String?=null
    @JvmField
    var rewardTopicDark:String?=null
    @JvmField
    var rewardIntroduce:String?=null
    @JvmField
    var rewardIcon:String?=null
    @JvmField
    var rewardDarkIcon:String?=null
    @JvmField
    var activityNodeNo:String?=null
    @JvmField
    var recordNo:String?=null
    @JvmField
    var orderNo:String?=null
    @JvmField
    var jumpPath:String?=null
    @JvmField
    var btnContentList: List<BtnContentItem>?=null
}
