/*
 * Returns a suspend lambda that looks up the shop name for a QR code string.
 */
package app.sendmoney

import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import app.sendmoney.api.SendMoneyApis

fun shopNameByQrCodeCall(qrCodeStr: String) = suspend {
    (SendMoneyApis.service as SendMoneyApiService).getShopNameByQrCode(
        qrCodeStr
    )
}
