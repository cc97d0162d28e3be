package app.account.presenter

import util.CommonUtils
import com.galviza.jalrevo.account.bean.req.NameCheckReq

/**
 * Suspend wrapper over the account service's name check.
 */
suspend fun checkNameCoroutine(req: NameCheckReq) =
    CommonUtils.getAccountService().checkInputNameMvvm(req)
