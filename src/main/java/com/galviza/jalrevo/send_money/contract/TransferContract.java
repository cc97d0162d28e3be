package com.galviza.jalrevo.send_money.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.send_money.bean.ApplyVoucherResp;
import com.galviza.jalrevo.send_money.bean.QueryVoucherResp;

/**
 * The list of open vouchers and money requests: the list itself and the answers to declining a
 * voucher or cancelling a request.
 */
public interface TransferContract {

    interface IView extends IBaseView {
        void showTransactionList(QueryVoucherResp resp);

        void showTransactionError(String msg);

        void rejectError(String errMsg);

        void showRejectResult(ApplyVoucherResp resp, String orderId);

        void showCancelVoucherResult(ApplyVoucherResp resp, String orderId);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
    }
}
