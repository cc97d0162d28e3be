package com.galviza.jalrevo.valrebex.ui.mvp.contract

import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp
import com.galviza.jalrevo.core.ui.mvp.contract.SelectPaymentContract

/**
 * The QR card order preview: the cashier preview plus the card order's preview result.
 */
interface QRCardContract {

    interface View : SelectPaymentContract.IView {
        fun showPreviewInfoResp(resp: PreviewPayInfoResp)

        fun showPreviewInfoRespError(errMsg: String)
    }
}
