/*
 * Mutable holder for one member's profile as a response bean. It covers names, contact details,
 * account numbers, status codes and light and dark image fields. Every field is a nullable var
 * that starts as null except relationship.
 */
package com.galviza.jalrevo.send_money.bean.resp

class MemberDetailResp {
    var authen: Boolean? = null
    var nickName: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var middleName: String? = null
    //用户名字
    var fullName: String? = null
    var memberId: String? = null
    var memberName: String? = null
    var phone: String? = null
    var email: String? = null
    var createTime: Long? = null
    var owner: Boolean? = null
    var agent: Boolean? = null
    var jalreVoTag: String? = null
    var headPortrait: String? = null
    /**
     * The only non-nullable field; it stays -1 until a value is assigned.
     */
    var relationship: Int = -1
    //销售代表
    var agentMemberId: String? = null
    var recipientTradeStatus: Int? = null
    var cardNo: String? = null
    var birthday: String? = null
    var gender: Int? = null
    var ppAccountNo: String? = null
    var partnerAccountNo: String? = null
    var userEmail: String? = null
    var financeTiYanJinPic: String? = null
    var financeTiYanJinDarkPic: String? = null
    var hasFavorite: Boolean? = null
    var svaStatus: Int? = null
    var accountNo:String?=null
    var compensatePic:String?=null
    var relationshipPic:String?=null
    var relationshipDarkPic:String?=null


    var label:String?=null
    var payeeAccountType:Int?=null
    var accountTierTips: String? = null

    /**
     * Tier is kept as a string here, unlike the other status fields, which are Int.
     */
    var mobileMoneyAccountTier:String?=null
    var facebookEmail: String?=null
    var facebookName: String?=null
}
