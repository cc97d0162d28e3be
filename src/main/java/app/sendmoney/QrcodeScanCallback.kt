/*
 * Routes one asynchronous QR-scan result to the presenter's view. The constructor's type number
 * picks which view method receives the payload and what type the payload is cast to. Implementing
 * Function1 lets an instance be passed wherever a one-argument callback is expected.
 */
package app.sendmoney

import com.galviza.jalrevo.core.bean.rsp.AnalysisBlankQrCodeRsp
import com.galviza.jalrevo.core.bean.rsp.AnalysisPartnerInCodeRsp
import com.galviza.jalrevo.core.bean.rsp.AnalysisPartnerInRsp
import com.galviza.jalrevo.core.bean.rsp.MemberQRCodeScanResp
import com.galviza.jalrevo.core.bean.rsp.QueryShopNameByQrCodeResp
import com.galviza.jalrevo.send_money.bean.QrcodeParseResp

class QrcodeScanCallback(
    private val presenter: QrcodeScanPresenter,
    private val type: Int // 回调的类型
) : Function1<Any?, Unit> {
    /**
     * When the view is null, ?. skips both the call and its argument, so no cast runs; otherwise a
     * payload of the wrong type, or null for a non-null target, makes the cast throw.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> { // 收款人input码
                presenter.view?.showAnalysisPartnerInQrcodeData(p1 as AnalysisPartnerInCodeRsp)
            }
            1 -> { // 提现的收款人input码
                presenter.view?.showAnalysisPartnerInQrcodeDataForCashOut(p1 as AnalysisPartnerInRsp)
            }
            // Types 2, 4, 5, 6, 8, 10 and any unlisted value all treat p1 as an optional error
            // message.
            2 -> { // 二维码数据异常
                presenter.view?.showQrcodeDataError(p1 as String?)
            }
            3 -> { // 会员二维码数据
                presenter.view?.showMemberQrcodeData(p1 as MemberQRCodeScanResp)
            }
            4 -> {
                presenter.view?.showQrcodeDataError(p1 as String?)
            }
            5 -> {
                presenter.view?.showQrcodeDataError(p1 as String?)
            }
            6 -> {
                presenter.view?.showQrcodeDataError(p1 as String?)
            }
            7 -> { // 请求二维码解析接口成功
                presenter.view?.showQrcodeData(p1 as QrcodeParseResp)
            }
            8 -> {
                presenter.view?.showQrcodeDataError(p1 as String?)
            }
            9 -> { // 扫描空二维码，请求接口解析成功
                presenter.view?.handleAnalysisBlankQrCodeResult(p1 as AnalysisBlankQrCodeRsp)
            }
            10 -> {
                presenter.view?.showQrcodeDataError(p1 as String?)
            }
            11 -> {// 根据二维码获取商家name
                presenter.view?.queryShopNameSuccess(p1 as QueryShopNameByQrCodeResp)
            }
            else -> {
                presenter.view?.showQrcodeDataError(p1 as String?)
            }
        }
    }

}
