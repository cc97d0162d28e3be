/*
 * Drives the detail screen for a single linked bank card or account: deleting a linked account,
 * deleting a linked card and choosing the default payment card. Each method turns on the view's
 * loading indicator, then sends the request through the shared AccountApiService. The call runs on
 * the io scheduler, and its own observer receives the result on the main thread. That observer
 * turns the indicator off again on both success and failure.
 */
package app.home2;

import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.core.bean.LinkBankAccountResp;
import com.galviza.jalrevo.core.bean.LinkBankCardResp;
import com.galviza.jalrevo.core.bean.req.SetDefaultPaymentBankCardReq;
import com.galviza.jalrevo.core.network.api.AccountApiService;
import com.galviza.jalrevo.ui.mvp.contract.BankCardDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.bridge.NetworkClients;

public final class BankCardDetailPresenter extends BasePresenter<BankCardDetailContract.View> implements BankCardDetailContract.Presenter<BankCardDetailContract.View> {
    @Override // com.galviza.jalrevo.ui.mvp.contract.BankCardDetailContract.Presenter
    public final void deleteLinkBankAccount(LinkBankAccountResp.LinkBankAccount account) {
        // The indicator is shown before subscribing so it is visible while the request runs;
        // BankAccountDeleteObserver hides it.
        this.view.showLoadingView(true);
        AccountApiService accountApiService = NetworkClients.instance.accountApiService;
        accountApiService.deleteLinkBankAccount(account.getBankAccountNo()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BankAccountDeleteObserver(this));
    }

    @Override // com.galviza.jalrevo.ui.mvp.contract.BankCardDetailContract.Presenter
    public final void deleteLinkBankCard(LinkBankCardResp.LinkBankCard card) {
        this.view.showLoadingView(true);
        AccountApiService accountApiService = NetworkClients.instance.accountApiService;
        accountApiService.deleteLinkBankCard(card.getAccountId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BankCardDeleteObserver(this));
    }

    @Override // com.galviza.jalrevo.ui.mvp.contract.BankCardDetailContract.Presenter
    public final void setDefaultPaymentCard(String cardId, int i2) {
        this.view.showLoadingView(true);
        AccountApiService accountApiService = NetworkClients.instance.accountApiService;
        // cardId and i2 go unchanged into SetDefaultPaymentBankCardReq; SetDefaultCardObserver
        // hides the loading view and reports through handleSetDefaultCardResult.
        accountApiService.setDefaultPaymentBankCard(new SetDefaultPaymentBankCardReq(cardId, i2)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SetDefaultCardObserver(this));
    }
}
