/*
 * Returns a suspend lambda that asks the send-money service to parse scanned QR data for sending
 * money.
 */
package app.sendmoney

import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.AnalysisCodeSendMoneyReq
import app.sendmoney.api.SendMoneyApis

fun qrcodeDataParseCall(req:AnalysisCodeSendMoneyReq) = suspend {
    (SendMoneyApis.service as SendMoneyApiService).parseQrcodeData(req)
}
