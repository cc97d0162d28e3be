package com.galviza.jalrevo.send_money.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp;
import com.galviza.jalrevo.core.bean.QueryBankcardUserNameRsp;
import com.galviza.jalrevo.send_money.bean.BalanceTransferFeeResp;
import com.galviza.jalrevo.send_money.bean.ConfigReq;
import com.galviza.jalrevo.send_money.bean.PreOrderBaseReq;
import com.galviza.jalrevo.send_money.bean.resp.TransferOrderCreateResp;

/**
 * Sending money to a bank account: balance and limits, the transfer fee, the amount check, the
 * account holder's name and the order.
 */
public interface TransferToBankContract {

    interface IView extends IBaseView {
        void showBalanceAndLimit(BalanceAndLimitResp balanceAndLimitResp);

        void showBalanceTransferFeeResp(BalanceTransferFeeResp response);

        void showQueryQuotaResult(boolean success, String title, String msg);

        void showBankAccountInfo(QueryBankcardUserNameRsp bankResp);

        void queryBankAccountInfoError(String errMsg);

        void showLoadingView(boolean show);

        void handleCreateOrderResult(PreOrderBaseReq baseReq, TransferOrderCreateResp response);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        void queryBalanceAndLimit(ConfigReq req);

        void queryQuota(long amount);

        void queryBankAccountInfo(String accountNo, String bankCode);

        void createOrder(PreOrderBaseReq req);
    }
}
