package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.EditRecipientReq

/**
 * Calls [SendMoneyApiService.editRecipientMvvm].
 */
suspend fun editRecipientSuspend(req: EditRecipientReq) =
    SendMoneyApis.sendMoneyService.service.editRecipientMvvm(req)
