/*
 * Presents the QR scan results by sending each kind of code or request to its own call through
 * requestOnlineWithLoading, with two callbacks per request. Almost every callback is a
 * QrcodeScanCallback built from this presenter and a case number, and each number is used once
 * across the class. The one exception is the coupon request's first callback, a ResultCallback2
 * with case 25 that also carries the raw coupon data. Decoding a local image does not go through
 * requestOnlineWithLoading. It is launched on the view's coroutine scope on the IO dispatcher and
 * reports back through decodeQrcodeSuspend.
 */
package app.sendmoney

import callbacks.ResultCallback2
import com.galviza.jalrevo.core.base.BasePresenter
import com.galviza.jalrevo.core.bean.AnalysisPartnerInForCashOutReq
import com.galviza.jalrevo.core.bean.req.AnalysisBlankQrCodeReq
import com.galviza.jalrevo.core.bean.req.AnalysisPartnerInCodeReq
import com.galviza.jalrevo.send_money.bean.AnalysisCodeSendMoneyReq
import com.galviza.jalrevo.send_money.contract.QrcodeScanContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import request.requestOnlineWithLoading

class QrcodeScanPresenter : BasePresenter<QrcodeScanContract.IView>(), QrcodeScanContract.IPresenter {

    override fun parseQrcodeData(req: AnalysisCodeSendMoneyReq) {
        requestOnlineWithLoading(view, qrcodeDataParseCall(req),
                QrcodeScanCallback(this, 7),
                QrcodeScanCallback(this, 8))
    }

    override fun analysisPartnerInCode(req: AnalysisPartnerInCodeReq) {
        requestOnlineWithLoading(view, partnerInCodeAnalysisCall(req),
                QrcodeScanCallback(this, 0),
                QrcodeScanCallback(this, 5))
    }

    override fun analysisPartnerInCodeForCashOut(req: AnalysisPartnerInForCashOutReq) {
        requestOnlineWithLoading(view, partnerInForCashOutAnalysisCall(req),
                QrcodeScanCallback(this, 1),
                QrcodeScanCallback(this, 2))
    }

    override fun analysisBlankQrCode(req: AnalysisBlankQrCodeReq) {
        requestOnlineWithLoading(view, blankQrCodeAnalysisCall(req),
                QrcodeScanCallback(this, 9),
                QrcodeScanCallback(this, 10))
    }

    override fun parseMemberQrcodeData(data: String) {
        requestOnlineWithLoading(view, memberQrCodeAnalysisCall(data),
                QrcodeScanCallback(this, 3),
                QrcodeScanCallback(this, 4))
    }

    override fun parseCouponQrcodeData(data: String) {
        requestOnlineWithLoading(view,
            couponQrCodeAnalysisCall(data),
            ResultCallback2(25, this, data),
            QrcodeScanCallback(this, 6)
        )
    }

    override fun syncDecodeQRCode(path: String) {
        // If the view or its coroutine scope is null, nothing is launched and no result is ever
        // shown.
        view?.getCoroutineScope()?.launch(Dispatchers.IO) {
            decodeQrcodeSuspend(path, this@QrcodeScanPresenter)
        }
    }

    override fun getShopNameByQrCode(qrCode: String) {
        requestOnlineWithLoading(
            view,
            shopNameByQrCodeCall(qrCode),
            QrcodeScanCallback(this, 11),
            QrcodeScanCallback(this, 12)
        )
    }
}
