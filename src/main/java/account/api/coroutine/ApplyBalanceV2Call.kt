package account.api.coroutine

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
