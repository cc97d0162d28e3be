/*
 * Maps a bank recipient match onto MatchRecipientsImpl, exposing account, bank name, head image
 * and nickname; accountType defaults to 0 and none of these overrides read it.
 */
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
     * Passes the account number through CommonUtils.lastTenChars; a null number yields an empty
     * string, not null.
     */
    override fun getAccount(): String =
        recipientAccountNumber?.let { CommonUtils.lastTenChars(it) } ?: ""
    override fun getBankName(): String? =
        recipientBankName
    override fun getIcon(): String? =
        recipientHeadImage
    override fun getName(): String? =
        recipientNickname

    /**
     * Bank recipients supply no mask, so this always returns null.
     */
    override fun getAccountMask(): String? =
        null
}
