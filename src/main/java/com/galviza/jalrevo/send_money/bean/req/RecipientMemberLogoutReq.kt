package com.galviza.jalrevo.send_money.bean.req

/**
 * Asks whether a recipient's account has been closed; accountNo and memberId go as "" when unknown.
 */
class RecipientMemberLogoutReq {
    var businessType: Int = 0
    var accountNo: String = ""
    var memberId: String = ""
}
