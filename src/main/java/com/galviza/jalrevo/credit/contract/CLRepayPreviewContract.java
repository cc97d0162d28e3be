/*
 * Declares the MVP pair for a repayment preview screen. The view shows preview data and launches
 * payment with a CLRepayOrderResp, and the presenter adds a preview query to the payment-selection
 * calls it inherits.
 */
package com.galviza.jalrevo.credit.contract;

import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req;
import com.galviza.jalrevo.core.ui.mvp.contract.SelectPaymentContract;
import com.galviza.jalrevo.credit.bean.resp.CLRepayOrderResp;

public interface CLRepayPreviewContract {
    interface ICLRepayPreviewView extends SelectPaymentContract.IView {
        void showPreviewInfo(PreviewPayInfoResp.DataBean dataBean);
        void launchPay(CLRepayOrderResp resp);
    }

    interface ICLRepayPreviewPresenter extends SelectPaymentContract.IPresenter {
        void queryPreviewInfo(PreviewPayInfoV2Req req);

    }
}
