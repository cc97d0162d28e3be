/*
 * Forwards a TransferMatchMemberReq unchanged to getMatchTransferBankDetail on the shared
 * SendMoneyApis service, cast to SendMoneyApiService, returning its result.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.req.TransferMatchMemberReq

object MatchTransferBankDetailRequest {
    suspend fun getMatchTransferBankDetail(req: TransferMatchMemberReq) =
        (SendMoneyApis.service as SendMoneyApiService).getMatchTransferBankDetail(req)
}
