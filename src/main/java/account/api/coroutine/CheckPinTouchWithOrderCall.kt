package account.api.coroutine

import util.CommonUtils
import com.galviza.jalrevo.account.bean.req.CheckPinTouchWithOrderReq

/**
 * The body is forwarded to the account service without changes.
 */
suspend fun checkPinTouchWithOrderCall(body: CheckPinTouchWithOrderReq) =
        CommonUtils.getAccountService().checkPinTouchWithOrderMvvm(body)
