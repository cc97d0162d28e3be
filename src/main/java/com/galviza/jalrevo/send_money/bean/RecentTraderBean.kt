package com.galviza.jalrevo.send_money.bean

/**
 * Someone the user recently traded with: a person (phone) or, with a transType, a business whose
 * number is businessNo.
 */
class RecentTraderBean {
    var fullName: String? = null
    var phone: String? = null
    var headPortrait: String? = null
    var transType: String? = null
    var businessNo: String? = null
    var businessType: Int? = null
    var agentMemberId: String? = null
    /** Icon of the relationship the user set for this contact. */
    var relationshipPic: String? = null
    var authen: Boolean? = null
    var transferNotes: String? = null
    var orderCreateTime: Long? = null
}
