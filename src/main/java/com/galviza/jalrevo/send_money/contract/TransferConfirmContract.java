package com.galviza.jalrevo.send_money.contract;

import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req;
import com.galviza.jalrevo.core.ui.mvp.contract.SelectPaymentContract;
import com.galviza.jalrevo.send_money.bean.resp.TransferOrderCreateResp;

/**
 * The transfer confirmation (cashier preview of a transfer): the preview of the fees for the chosen
 * method, and the order created for a request-money payment.
 */
public interface TransferConfirmContract {

    interface IView extends SelectPaymentContract.IView {
        void showPreviewPayInfo(PreviewPayInfoResp resp);

        void showPreviewPayInfoError(String error);

        void showTransferOrder(TransferOrderCreateResp resp);

        void showTransferOrderError(String error);
    }

    interface IPresenter extends SelectPaymentContract.IPresenter {
        void queryPreviewPayInfo(PreviewPayInfoV2Req req);
    }
}
