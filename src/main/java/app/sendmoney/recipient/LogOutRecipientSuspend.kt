package app.sendmoney.recipient

import android.text.TextUtils
import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import com.galviza.jalrevo.send_money.bean.req.RecipientMemberLogoutReq
import kotlin.coroutines.Continuation

/**
 * Removes a saved recipient. The account number is the JalreVo account, or the phone when that is empty.
 */
suspend fun logOutRecipientSuspend(
    businessType: Int?,
    recipient: RecipientBeanV2?,
): CommonResult? {
    val service = SendMoneyApis.getSendMoneyService().api as SendMoneyApiService
    val request = RecipientMemberLogoutReq().apply {
        // A null business type is sent as 0.
        this.businessType = businessType ?: 0
        // Falls back to the phone when ppAccountNo is null or empty, and sends an empty string
        // when that phone is null too.
        this.accountNo = (if (TextUtils.isEmpty(recipient?.ppAccountNo)) recipient?.phone else recipient?.ppAccountNo) ?: ""
        this.memberId = recipient?.memberId ?: ""
    }
    return service.getRecipientMemberLogOut(request)
}

/**
 * The logOutRecipientSuspend request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class LogOutRecipientSuspend(private val businessType: Int?, private val recipient: RecipientBeanV2?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = logOutRecipientSuspend(businessType, recipient)
}
