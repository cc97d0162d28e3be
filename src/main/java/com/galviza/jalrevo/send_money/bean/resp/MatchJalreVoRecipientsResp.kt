/*
 * Maps a recipient match onto MatchRecipientsImpl with no bank name. getAccount picks which
 * identifier to show from businessType, and each path runs it through CommonUtils.lastTenChars or
 * falls back to an empty string.
 */
package com.galviza.jalrevo.send_money.bean.resp

import android.text.TextUtils
import app.util.CommonUtils
import com.galviza.jalrevo.send_money.impl.MatchRecipientsImpl

class MatchJalreVoRecipientsResp : MatchRecipientsImpl {
    var businessType: Int? = null
    var accountNo: String? = null
    var phone: String? = null
    var ppAccountNo: String? = null
    var accountMark: String? = null
    var fullName: String? = null
    var headPortrait: String? = null
    /**
     * For businessType 2, 4 or 5 the value comes from ppAccountNo, or from phone when ppAccountNo
     * is null or empty. Example: type 5, empty ppAccountNo and a phone set shows the phone.
     */
    override fun getAccount(): String {
            if (businessType != null && (businessType == 2
                    || businessType == 5
                        || businessType == 4)) {
                if (TextUtils.isEmpty(ppAccountNo)) {
                    return phone?.let { CommonUtils.lastTenChars(it) } ?: ""
                } else {
                    return ppAccountNo?.let { CommonUtils.lastTenChars(it) } ?: ""
                }
            } else {
                // Any other businessType, including null, uses accountNo.
                return accountNo?.let { CommonUtils.lastTenChars(it) } ?: ""
            }

        }
    override fun getAccountMask(): String? =
        accountMark
    /**
     * Always null for this recipient kind.
     */
    override fun getBankName(): String? =
        null
    override fun getIcon(): String? =
        headPortrait
    override fun getName(): String? =
        fullName
}
