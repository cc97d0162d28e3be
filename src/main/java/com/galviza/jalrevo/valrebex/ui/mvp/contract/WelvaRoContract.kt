package com.galviza.jalrevo.valrebex.ui.mvp.contract

import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req
import com.galviza.jalrevo.core.ui.mvp.contract.SelectPaymentContract

/**
 * The savings payment preview: the cashier preview plus the order's own preview query.
 */
interface WelvaRoContract {

    interface View : SelectPaymentContract.IView {
        fun showPreviewInfoResp(resp: PreviewPayInfoResp)

        fun showPreviewInfoRespError(errMsg: String)
    }

    interface Presenter : SelectPaymentContract.IPresenter {
        fun queryPreviewInfo(req: PreviewPayInfoV2Req)
    }
}
