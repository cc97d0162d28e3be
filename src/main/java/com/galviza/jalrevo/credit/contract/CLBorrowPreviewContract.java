package com.galviza.jalrevo.credit.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;
import com.galviza.jalrevo.core.ui.mvp.contract.SelectPaymentContract;

public interface CLBorrowPreviewContract {
    interface ICLBorrowPreviewView extends SelectPaymentContract.IView {
        void showPreviewInfo(PreviewPayInfoResp resp);
    }

    /**
     * Adds no methods. The presenter offers only what IBasePresenter declares for the borrow
     * preview view.
     */
    interface ICLBorrowPreviewPresenter extends IBasePresenter<ICLBorrowPreviewView> {

    }
}
