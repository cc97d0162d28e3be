package com.galviza.jalrevo.core.ui.mvp.contract;

import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req;

/**
 * The payment preview page: the preview of the chosen payer account and its fees.
 */
public interface CorePaymentPreviewContract {

    interface View extends SelectPaymentContract.IView {
        void updatePreviewInfo(String senderAccountType, PreviewPayInfoResp.DataBean bean);
    }

    interface Presenter extends SelectPaymentContract.IPresenter {
        void queryPreviewInfo(PreviewPayInfoV2Req req);
    }
}
