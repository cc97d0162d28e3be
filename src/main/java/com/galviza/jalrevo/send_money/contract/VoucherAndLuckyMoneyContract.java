package com.galviza.jalrevo.send_money.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.rsp.VoucherAndLuckyMoneyListRsp;
import com.galviza.jalrevo.send_money.bean.ApplyVoucherResp;

/**
 * The list of open vouchers, money requests and lucky money: the list itself and the answers to
 * declining a voucher or cancelling a request.
 */
public interface VoucherAndLuckyMoneyContract {

    interface IView extends IBaseView {
        void showTransactionList(VoucherAndLuckyMoneyListRsp rsp);

        void showTransactionError(String message);

        void rejectError(String message);

        void showRejectResult(ApplyVoucherResp resp, String orderId);

        void showCancelVoucherResult(ApplyVoucherResp resp, String orderId);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
    }
}
