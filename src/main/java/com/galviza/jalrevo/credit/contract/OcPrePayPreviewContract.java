/*
 * Declares the MVP pair for a prepayment preview. Beyond the inherited payment-selection calls,
 * the presenter can query the preview and create an order, and the view receives preview data and
 * an OcOrderRsp for launching payment.
 */
package com.galviza.jalrevo.credit.contract;

import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req;
import com.galviza.jalrevo.core.ui.mvp.contract.SelectPaymentContract;
import com.galviza.jalrevo.credit.bean.req.OcOrderReq;
import com.galviza.jalrevo.credit.bean.resp.OcOrderRsp;

public interface OcPrePayPreviewContract {
    interface IPreviewView extends SelectPaymentContract.IView {
        void showPreviewInfo(PreviewPayInfoResp.DataBean dataBean);
        void launchPay(OcOrderRsp resp);
    }

    interface IPreviewPresenter extends SelectPaymentContract.IPresenter {
        void queryPreviewInfo(PreviewPayInfoV2Req req);
        void createOrder(OcOrderReq req);
    }
}
