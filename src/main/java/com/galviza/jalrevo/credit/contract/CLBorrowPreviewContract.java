package com.galviza.jalrevo.credit.contract;

import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;
import com.galviza.jalrevo.core.ui.mvp.contract.SelectPaymentContract;

public interface CLBorrowPreviewContract {
    interface ICLBorrowPreviewView extends SelectPaymentContract.IView {
        void showPreviewInfo(PreviewPayInfoResp resp);
    }

    /**
     * Adds no methods. The presenter offers the payment-selection presenter's calls, which
     * CLBorrowPreviewPresenter inherits from SelectPaymentPresenter.
     */
    interface ICLBorrowPreviewPresenter extends SelectPaymentContract.IPresenter {

    }
}
