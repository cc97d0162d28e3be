package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.AddRecipientReq

/***
 * 新增收款人
 */
suspend fun CreateRecipientCall(request: AddRecipientReq) = SendMoneyApis.sendMoneyService.let {
    (it.service as SendMoneyApiService).createRecipientMvvm(request)
}
