package com.galviza.jalrevo.send_money.bean.resp

import app.util.CommonUtils
import com.galviza.jalrevo.send_money.impl.MatchRecipientsImpl

class MatchBankRecipientsResp : MatchRecipientsImpl {
    var accountType: Int = 0
    var recipientAccountNumber: String? = null
    var recipientBankCode: String? = null
    var recipientBankName: String? = null
    var recipientHeadImage: String? = null
    var recipientNickname: String? = null
    /**
     * The account number goes through CommonUtils.lastTenChars; a null number gives an empty
     * string, so account is never null.
     */
    override val account: String
        get() = recipientAccountNumber?.let { CommonUtils.lastTenChars(it) } ?: ""
    override val bankName: String?
        get() = recipientBankName
    override val icon: String?
        get() = recipientHeadImage
    override val name: String?
        get() = recipientNickname

    /**
     * Bank recipients carry no account mask.
     */
    override val accountMask: String?
        get() = null
}
