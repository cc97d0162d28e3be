/*
 * Submits an ApplyT3QuotaReq to the account service's tier-3 transaction limit application.
 */
package account.api.coroutine

import com.galviza.jalrevo.account.bean.req.ApplyT3QuotaReq
import util.CommonUtils

suspend fun applyTier3QuotaCall(request: ApplyT3QuotaReq) =
        CommonUtils.getAccountService().applyTier3TransactionLimit(request)
