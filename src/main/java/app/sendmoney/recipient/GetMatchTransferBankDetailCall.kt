/*
 * Forwards a caller-built member-match request to the API's bank-detail lookup and returns its
 * result.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.bean.req.TransferMatchMemberReq

object GetMatchTransferBankDetailCall {
    suspend operator fun invoke(request: TransferMatchMemberReq) = SendMoneyApis.getSendMoneyService().apiService.getMatchTransferBankDetail(request)
}
