package app.sendmoney.recipient

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.CheckBankCardInfoReq
import com.galviza.jalrevo.core.network.api.AccountApiService

/**
 * 校验输入的银行卡信息
 */
suspend fun CheckBankCardInfoCall(request: CheckBankCardInfoReq) =
    (NetworkClients.apiClient.accountService as AccountApiService).
    checkInputBankInfoMvvm(request)
