package com.galviza.jalrevo.ui.mvp.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.LinkBankAccountResp;
import com.galviza.jalrevo.core.bean.LinkBankCardResp;

/**
 * The detail pages of a linked bank card or account: remove it or make it the default.
 */
public interface BankCardDetailContract {

    interface View extends IBaseView {
        void showLoadingView(boolean show);

        void showDeleteResult(CommonResult result);

        void handleSetDefaultCardResult(CommonResult result);
    }

    interface Presenter<T> extends IBasePresenter<T> {
        void deleteLinkBankAccount(LinkBankAccountResp.LinkBankAccount account);

        void deleteLinkBankCard(LinkBankCardResp.LinkBankCard card);

        void setDefaultPaymentCard(String cardId, int type);
    }
}
