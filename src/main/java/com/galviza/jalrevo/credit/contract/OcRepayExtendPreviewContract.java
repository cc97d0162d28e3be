/*
 * Declares an MVP preview pair whose signatures match OcPrePayPreviewContract. The presenter
 * offers a preview query and order creation on top of the payment-selection calls, and the view
 * receives preview data and an OcOrderRsp for launching payment.
 */
package com.galviza.jalrevo.credit.contract;

import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req;
import com.galviza.jalrevo.core.ui.mvp.contract.SelectPaymentContract;
import com.galviza.jalrevo.credit.bean.req.OcOrderReq;
import com.galviza.jalrevo.credit.bean.resp.OcOrderRsp;

public interface OcRepayExtendPreviewContract {
    interface IPreviewView extends SelectPaymentContract.IView {
        void showPreviewInfo(PreviewPayInfoResp.DataBean dataBean);
        void launchPay(OcOrderRsp resp);
    }

    interface IPreviewPresenter extends SelectPaymentContract.IPresenter {
        void queryPreviewInfo(PreviewPayInfoV2Req req);
        void createOrder(OcOrderReq req);
    }
}
