package com.galviza.jalrevo.send_money.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp;
import com.galviza.jalrevo.core.bean.MobileWalletNameResp;
import com.galviza.jalrevo.core.bean.MobileWalletResp;
import com.galviza.jalrevo.send_money.bean.PreOrderBaseReq;
import com.galviza.jalrevo.send_money.bean.resp.TransferOrderCreateResp;

/**
 * Sending money to a mobile wallet: the wallet list, the balance and limit, the account name of
 * the number on the chosen wallet, and the order created for it.
 */
public interface TransferToMobileWalletContract {

    interface IView extends IBaseView {
        void showLoadingView(boolean isShowLoading);

        void showMobileWalletListResp(MobileWalletResp resp);

        void showMobileWalletError(String message);

        void showBalanceAndLimit(BalanceAndLimitResp resp);

        void showQueryQuotaResult(boolean success, String message, String code);

        void showMobileWalletName(MobileWalletNameResp resp);

        void showMobileWalletNameError(String message);

        void handleCreateOrderResult(PreOrderBaseReq req, TransferOrderCreateResp resp);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
    }
}
