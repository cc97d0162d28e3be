package account.api.coroutine

import kotlin.coroutines.Continuation
import com.galviza.jalrevo.account.bean.req.ApplyBalanceV2Req
import util.CommonUtils
import app.common.prefs.AppUtils2

/**
 * Same pattern as addUserExtraInfo: a null receiver is forwarded without a campaign.
 */
suspend fun ApplyBalanceV2Req?.applyForBalanceV2() =
    run {
        // This must precede the service call, or the request is sent without the campaign.
        this?.campaignContent = AppUtils2.getStringPref("firebase_sp_appsflyer_campaign")
        CommonUtils.getAccountService().applyForBalanceV2(this)
    }

/**
 * The applyForBalanceV2 request as a suspend block for the view-model launchers. The last argument is the
 * unused completion of the compiled form.
 */
class ApplyBalanceV2Call(private val request: ApplyBalanceV2Req?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = request.applyForBalanceV2()
}
