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
}
