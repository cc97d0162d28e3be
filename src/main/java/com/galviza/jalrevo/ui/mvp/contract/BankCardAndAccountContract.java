package com.galviza.jalrevo.ui.mvp.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.LinkBankAccountResp;
import com.galviza.jalrevo.core.bean.LinkBankCardResp;
import com.galviza.jalrevo.core.bean.UnlinkBankCardReq;

/**
 * The user's linked bank cards and accounts: list, delete and unlink them.
 */
public interface BankCardAndAccountContract {

    interface IView extends IBaseView {
        void showError(String message);

        void showLinkBankCardsResp(LinkBankCardResp resp);

        void showLinkBankAccountResp(LinkBankAccountResp resp);

        void showDeleteResult(CommonResult result);

        void showUnlinkResult(CommonResult result);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        void queryLinkBankCardList();

        void queryLinkBankAccountList();

        void deleteLinkBankCard(String cardNodeId);

        void deleteLinkBankAccount(String id);

        void unlinkBankCard(UnlinkBankCardReq req);
    }
}
