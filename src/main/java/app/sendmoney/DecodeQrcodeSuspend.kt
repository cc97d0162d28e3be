/*
 * Decodes a QR image at the given file path on the caller's dispatcher and passes the text to the
 * presenter's view on the main thread. A null, empty or failed decode always delivers an empty
 * string, and a null view shows nothing.
 */
package app.sendmoney

import android.text.TextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.qrcode.QrCodeDecoder

internal suspend fun decodeQrcodeSuspend(
    path: String,
    qrcodeScanPresenter: QrcodeScanPresenter
) {
    try {
        var result = QrCodeDecoder.decodeQrCode(path)
        if (TextUtils.isEmpty(result)) {
            result = ""
        }
        withContext(Dispatchers.Main){
            qrcodeScanPresenter.view?.showQrcodeResult(result)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main){
            qrcodeScanPresenter.view?.showQrcodeResult("")
        }
    }
}
