package account.api.coroutine

import com.galviza.jalrevo.account.bean.req.NameCheckReq
import util.CommonUtils

/**
 * The receiver is forwarded unchanged; nothing here checks the name.
 */
suspend fun NameCheckReq.checkInputNameMvvm() =
    CommonUtils.getAccountService().checkInputNameMvvm(this)
