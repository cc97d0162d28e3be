/*
 * Issues the list, delete and unlink requests for bank cards and bank accounts on the
 * card-and-account screen. Each method takes the shared AccountApiService from
 * NetworkClients.instance, runs the call on the io scheduler and observes the result on the main
 * thread. Each subscribes a BankCardAccountObserver whose variant number decides how the reply
 * reaches the view. No loading indicator is turned on or off here.
 */
package app.home2;

import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.core.bean.UnlinkBankCardReq;
import com.galviza.jalrevo.core.network.api.AccountApiService;
import com.galviza.jalrevo.ui.mvp.contract.BankCardAndAccountContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.bridge.NetworkClients;

public final class BankCardAccountPresenter extends BasePresenter<BankCardAndAccountContract.IView> implements BankCardAndAccountContract.IPresenter<BankCardAndAccountContract.IView> {
    @Override // com.galviza.jalrevo.ui.mvp.contract.BankCardAndAccountContract.IPresenter
    public final void deleteLinkBankAccount(String id) {
        AccountApiService accountApiService = NetworkClients.instance.accountApiService;
        // Variant 4 lands in the observer's default branch, which reports through
        // showDeleteResult.
        accountApiService.deleteLinkBankAccount(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BankCardAccountObserver(this, 4));
    }

    @Override // com.galviza.jalrevo.ui.mvp.contract.BankCardAndAccountContract.IPresenter
    public final void deleteLinkBankCard(String cardNodeId) {
        AccountApiService accountApiService = NetworkClients.instance.accountApiService;
        // Variant 2 also reports through showDeleteResult, so the view sees card deletion and
        // account deletion the same way.
        accountApiService.deleteLinkBankCard(cardNodeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BankCardAccountObserver(this, 2));
    }

    @Override // com.galviza.jalrevo.ui.mvp.contract.BankCardAndAccountContract.IPresenter
    public final void queryLinkBankAccountList() {
        AccountApiService accountApiService = NetworkClients.instance.accountApiService;
        // With variant 1 the observer casts the reply to LinkBankAccountResp.
        accountApiService.queryLinkBankAccountList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BankCardAccountObserver(this, 1));
    }

    @Override // com.galviza.jalrevo.ui.mvp.contract.BankCardAndAccountContract.IPresenter
    public final void queryLinkBankCardList() {
        AccountApiService accountApiService = NetworkClients.instance.accountApiService;
        // With variant 0 the observer casts the reply to LinkBankCardResp.
        accountApiService.queryLinkBankCardList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BankCardAccountObserver(this, 0));
    }

    @Override // com.galviza.jalrevo.ui.mvp.contract.BankCardAndAccountContract.IPresenter
    public final void unlinkBankCard(UnlinkBankCardReq req) {
        AccountApiService accountApiService = NetworkClients.instance.accountApiService;
        // Variant 3 reports through showUnlinkResult; the request object goes to unLinkBankCard as
        // it was given.
        accountApiService.unLinkBankCard(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BankCardAccountObserver(this, 3));
    }
}
