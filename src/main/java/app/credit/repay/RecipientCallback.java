/*
 * Reports the result of a recipient request from ContactListPresenter to the contact-list view
 * when one is attached. Type 0 belongs to the list query: success passes a RecipientListResp to
 * showRecipientListResp, and failure goes to showRecipientListRespError. Any other type belongs to
 * deletion, and both of its outcomes go to showDeleteRecipientResult. A failure passes false and
 * the error text, while a success passes the response's own success flag and message.
 */
package app.credit.repay;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.send_money.bean.RecipientListResp;
import com.galviza.jalrevo.credit.contract.ContactListContract;

import io.reactivex.disposables.Disposable;

public final class RecipientCallback extends BaseObserver {
    /**
     * Type 0 is for the list query; any other value, which the presenter passes as 1, is for
     * deletion.
     */
    public final int type;

    public final ContactListPresenter presenter;

    public RecipientCallback(ContactListPresenter contactListPresenter, int i) {
        this.type = i;
        this.presenter = contactListPresenter;
    }

    @Override
    public void onFailure(String respMsg) {
        switch (this.type) {
            case 0:
                if (this.presenter.view != null) {
                    ((ContactListContract.IView) this.presenter.view).showRecipientListRespError(respMsg);
                    return;
                }
                return;
            default:
                // A failed delete is reported with false, so the view handles it in the same place
                // as a refused one.
                if (this.presenter.view != null) {
                    ((ContactListContract.IView) this.presenter.view).showDeleteRecipientResult(false, respMsg);
                    return;
                }
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                RecipientListResp recipientListResp = (RecipientListResp) obj;
                if (this.presenter.view != null) {
                    ((ContactListContract.IView) this.presenter.view).showRecipientListResp(recipientListResp);
                    return;
                }
                return;
            default:
                // Deletion replies are read as CommonResult, so a refusal from the server still
                // arrives here and is reported with isSuccess false.
                CommonResult commonResult = (CommonResult) obj;
                if (this.presenter.view != null) {
                    ((ContactListContract.IView) this.presenter.view).showDeleteRecipientResult(commonResult.isSuccess(), commonResult.getRespMsg());
                    return;
                }
                return;
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Both types register with the presenter so these requests are disposed together with its
        // other subscriptions.
        switch (this.type) {
            case 0:
                this.presenter.addSubscription(disposable);
                return;
            default:
                this.presenter.addSubscription(disposable);
                return;
        }
    }
}
