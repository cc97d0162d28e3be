/*
 * Sends the replies to the five bank card and account requests made by BankCardAccountPresenter
 * back to that presenter's view. The integer variant is fixed at construction and says which
 * request an instance serves: 0 is the card list, 1 the account list, 2 card delete and 3 card
 * unlink; any other value is account delete, and the presenter passes 4 for it. Every variant
 * registers its disposable with the presenter and reports failures through showError. Only success
 * differs: it casts the payload to the type that request returns. Each view call is skipped when
 * the presenter's view is null.
 */
package app.home2;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.LinkBankAccountResp;
import com.galviza.jalrevo.core.bean.LinkBankCardResp;
import com.galviza.jalrevo.ui.mvp.contract.BankCardAndAccountContract;

import io.reactivex.disposables.Disposable;

public final class BankCardAccountObserver extends BaseObserver {
    /**
     * The request selector read by every callback; any value outside 0 to 3 falls to the default
     * branch.
     */
    public final int variant;
    public final BankCardAccountPresenter presenter;

    /**
     * Stores the owning presenter, whose view receives the results and whose addSubscription
     * receives the disposable.
     */
    public BankCardAccountObserver(BankCardAccountPresenter bankCardAccountPresenter, int variant) {
        this.variant = variant;
        this.presenter = bankCardAccountPresenter;
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onFailure(String msg) {
        int variant = this.variant;
        String str = msg;
        BankCardAccountPresenter owner = this.presenter;
        // Every branch does the same thing, so the error text reaches showError whatever the
        // variant is.
        switch (variant) {
            case 0:
                BankCardAndAccountContract.IView bankCardView = owner.view;
                // A null view drops the message without throwing.
                if (bankCardView != null) {
                    bankCardView.showError(str);
                    return;
                }
                return;
            case 1:
                BankCardAndAccountContract.IView bankCardView2 = owner.view;
                if (bankCardView2 != null) {
                    bankCardView2.showError(str);
                    return;
                }
                return;
            case 2:
                BankCardAndAccountContract.IView bankCardView3 = owner.view;
                if (bankCardView3 != null) {
                    bankCardView3.showError(str);
                    return;
                }
                return;
            case 3:
                BankCardAndAccountContract.IView bankCardView4 = owner.view;
                if (bankCardView4 != null) {
                    bankCardView4.showError(str);
                    return;
                }
                return;
            default:
                BankCardAndAccountContract.IView bankCardView5 = owner.view;
                if (bankCardView5 != null) {
                    bankCardView5.showError(str);
                    return;
                }
                return;
        }
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSuccess(Object t) {
        int variant = this.variant;
        Object obj = t;
        BankCardAccountPresenter owner = this.presenter;
        // The cast in each branch must match the response type of that request; an instance paired
        // with the wrong request would throw ClassCastException here.
        switch (variant) {
            case 0:
                LinkBankCardResp cardsResp = (LinkBankCardResp) obj;
                BankCardAndAccountContract.IView bankCardView = owner.view;
                if (bankCardView != null) {
                    bankCardView.showLinkBankCardsResp(cardsResp);
                    return;
                }
                return;
            case 1:
                LinkBankAccountResp accountResp = (LinkBankAccountResp) obj;
                BankCardAndAccountContract.IView bankCardView2 = owner.view;
                if (bankCardView2 != null) {
                    bankCardView2.showLinkBankAccountResp(accountResp);
                    return;
                }
                return;
            // Card deletion (variant 2) and account deletion (the default branch) both report
            // through showDeleteResult, so the view cannot tell them apart from this call alone.
            case 2:
                CommonResult deleteCardResult = (CommonResult) obj;
                BankCardAndAccountContract.IView bankCardView3 = owner.view;
                if (bankCardView3 != null) {
                    bankCardView3.showDeleteResult(deleteCardResult);
                    return;
                }
                return;
            // Variant 3 answers unlinkBankCard and reports through showUnlinkResult instead.
            case 3:
                CommonResult unlinkResult = (CommonResult) obj;
                BankCardAndAccountContract.IView bankCardView4 = owner.view;
                if (bankCardView4 != null) {
                    bankCardView4.showUnlinkResult(unlinkResult);
                    return;
                }
                return;
            default:
                CommonResult deleteAccountResult = (CommonResult) obj;
                BankCardAndAccountContract.IView bankCardView5 = owner.view;
                if (bankCardView5 != null) {
                    bankCardView5.showDeleteResult(deleteAccountResult);
                    return;
                }
                return;
        }
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable d) {
        int variant = this.variant;
        Disposable disposable = d;
        BankCardAccountPresenter owner = this.presenter;
        // All variants register the disposable the same way; the switch does not change what
        // happens here.
        switch (variant) {
            case 0:
                owner.addSubscription(disposable);
                return;
            case 1:
                owner.addSubscription(disposable);
                return;
            case 2:
                owner.addSubscription(disposable);
                return;
            case 3:
                owner.addSubscription(disposable);
                return;
            default:
                owner.addSubscription(disposable);
                return;
        }
    }
}
