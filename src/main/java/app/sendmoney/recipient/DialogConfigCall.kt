package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis

/**
 * Forwards the request unchanged to queryDialogConfig; callable only from coroutines.
 */
suspend fun dialogConfig(
    request: com.galviza.jalrevo.common.export.bean.req.DialogConfigSettingsReq,
) = SendMoneyApis.service.queryDialogConfig(request)
