package account.api.coroutine

import kotlin.coroutines.Continuation
import com.galviza.jalrevo.account.bean.req.AddUserExtraInfoReq
import util.CommonUtils
import app.common.prefs.AppUtils2

/**
 * A null receiver skips the campaign assignment and is still forwarded as null.
 */
suspend fun AddUserExtraInfoReq?.addUserExtraInfo() =
    run {
        // This must run before the call so the outgoing request carries the stored campaign value.
        this?.campaignContent = AppUtils2.getStringPref("firebase_sp_appsflyer_campaign")
        CommonUtils.getAccountService().addUserExtraInfo(this)
    }

/**
 * The addUserExtraInfo request as a suspend block for the view-model launchers. The last argument is the
 * unused completion of the compiled form.
 */
class AddUserExtraInfoCall(private val request: AddUserExtraInfoReq?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = request.addUserExtraInfo()
}
