package fj

import com.galviza.jalrevo.qrcard.api.QRCardApiService
import com.galviza.jalrevo.qrcard.bean.resp.GetCommissionProgressResp

/** The cashback progress of the card's holder. */
suspend fun landPageAmountRequest(cardNo: String?): GetCommissionProgressResp =
    QRCardApiService.getInstance().getCommissionProgress(cardNo)

/**
 * Joins the card's cashback activity, then reads the progress again; a refused application fails
 * with the server's message.
 */
suspend fun refreshLandPageAmountRequest(cardNo: String?): GetCommissionProgressResp {
    val applied = QRCardApiService.getInstance().applyCashbackActivity(cardNo)
    if (!applied.isSuccess) {
        throw IllegalStateException(applied.respMsg)
    }
    return QRCardApiService.getInstance().getCommissionProgress(cardNo)
}
