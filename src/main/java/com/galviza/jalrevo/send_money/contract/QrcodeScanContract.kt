package com.galviza.jalrevo.send_money.contract

import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.AnalysisPartnerInForCashOutReq
import com.galviza.jalrevo.core.bean.req.AnalysisBlankQrCodeReq
import com.galviza.jalrevo.core.bean.req.AnalysisPartnerInCodeReq
import com.galviza.jalrevo.core.bean.rsp.AnalysisBlankQrCodeRsp
import com.galviza.jalrevo.core.bean.rsp.AnalysisCouponQrCodeRsp
import com.galviza.jalrevo.core.bean.rsp.AnalysisPartnerInCodeRsp
import com.galviza.jalrevo.core.bean.rsp.AnalysisPartnerInRsp
import com.galviza.jalrevo.core.bean.rsp.MemberQRCodeScanResp
import com.galviza.jalrevo.core.bean.rsp.QueryShopNameByQrCodeResp
import com.galviza.jalrevo.send_money.bean.AnalysisCodeSendMoneyReq
import com.galviza.jalrevo.send_money.bean.QrcodeParseResp

/**
 * The scan page: a scanned or picked code is analysed by the server according to its kind
 * (transfer, member, coupon, partner cash-in/cash-out, blank code, shop).
 */
interface QrcodeScanContract {

    interface IView : IBaseView {
        fun showQrcodeDataError(message: String?)

        fun showQrcodeData(data: QrcodeParseResp)

        fun showAnalysisPartnerInQrcodeData(data: AnalysisPartnerInCodeRsp)

        fun showAnalysisPartnerInQrcodeDataForCashOut(data: AnalysisPartnerInRsp?)

        fun handleAnalysisBlankQrCodeResult(rsp: AnalysisBlankQrCodeRsp?)

        fun queryShopNameSuccess(rsp: QueryShopNameByQrCodeResp?)

        fun showCouponQrcodeData(rsp: AnalysisCouponQrCodeRsp?, q: String?)

        fun showMemberQrcodeData(data: MemberQRCodeScanResp)

        /** The text decoded from a picked picture; empty when it holds no code. */
        fun showQrcodeResult(result: String?)
    }

    interface IPresenter : IBasePresenter<IView> {
        fun parseQrcodeData(req: AnalysisCodeSendMoneyReq)

        fun analysisPartnerInCode(req: AnalysisPartnerInCodeReq)

        fun analysisPartnerInCodeForCashOut(req: AnalysisPartnerInForCashOutReq)

        fun analysisBlankQrCode(req: AnalysisBlankQrCodeReq)

        fun parseMemberQrcodeData(data: String)

        fun parseCouponQrcodeData(data: String)

        fun syncDecodeQRCode(path: String)

        fun getShopNameByQrCode(qrCode: String)
    }
}
