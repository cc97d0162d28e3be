package com.galviza.jalrevo.send_money.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp;
import com.galviza.jalrevo.send_money.bean.PreOrderBaseReq;
import com.galviza.jalrevo.send_money.bean.resp.TransferOrderCreateResp;

/**
 * Sending money to a scanned QR code or a money request: the balance and limit, and the order
 * created for the payment.
 */
public interface TransferMoneyContract {

    interface IView extends IBaseView {
        void showLoadingView(boolean show);

        void showBalanceAndLimit(BalanceAndLimitResp response);

        void showQueryQuotaResult(boolean success, String orderNo, String message);

        void handleCreateOrderResult(PreOrderBaseReq req, TransferOrderCreateResp response);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
    }
}
