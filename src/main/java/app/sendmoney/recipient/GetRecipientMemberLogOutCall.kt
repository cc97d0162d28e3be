/*
 * Builds a logout request for a recipient member from inputs that may be null, then sends it
 * through the send-money API.
 */
package app.sendmoney.recipient

import android.text.TextUtils
import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import com.galviza.jalrevo.send_money.bean.req.RecipientMemberLogoutReq

object GetRecipientMemberLogOutCall {
    suspend operator fun invoke(operationType: Int?, info: RecipientBeanV2?) = run {
        val req = RecipientMemberLogoutReq()
        // A null operation type is sent as 0.
        req.businessType = operationType ?: 0
        // Prefer the JalreVo account number, fall back to the phone number
        val accountNo = if (!TextUtils.isEmpty(info?.ppAccountNo))
            info?.ppAccountNo
        else info?.phone
        // A null or empty ppAccountNo falls back to phone, and if both are null an empty string is
        // sent.
        req.accountNo = accountNo ?: ""
        req.memberId = info?.memberId ?: ""
        SendMoneyApis.getSendMoneyService().apiService.getRecipientMemberLogOut(req)
    }
}
