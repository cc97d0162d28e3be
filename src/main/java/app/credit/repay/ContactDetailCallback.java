/*
 * Receives the result of a member lookup started by ContactListPresenter and passes it to the
 * presenter's view when one is attached. The type given at construction decides how a success is
 * read. Type 0 treats it as a QueryMemberDetailResp from the phone lookup, and any other value
 * treats it as a QueryMemberByKeywordResp from the keyword lookup. Failures are logged and shown
 * the same way for both types. Each subscription is handed to the presenter so it can be disposed
 * with the presenter's others.
 */
package app.credit.repay;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.send_money.bean.QueryMemberByKeywordResp;
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailResp;
import com.galviza.jalrevo.credit.contract.ContactListContract;

import logging.Logger2;

import io.reactivex.disposables.Disposable;

public final class ContactDetailCallback extends BaseObserver {
    /**
     * Type 0 is for the phone-number detail lookup; any other value, which the presenter passes as
     * 1, is for the keyword lookup.
     */
    public final int type;

    public final ContactListPresenter presenter;
    /**
     * The phone or keyword sent in the request, handed back to the view together with the reply.
     */
    public final String keyword;

    public ContactDetailCallback(ContactListPresenter contactListPresenter, String str, int i) {
        this.type = i;
        this.presenter = contactListPresenter;
        this.keyword = str;
    }

    @Override
    public void onFailure(String respMsg) {
        switch (this.type) {
            case 0:
                Logger2.e(respMsg);
                // When no view is set, the error is only logged and nothing is shown.
                if (this.presenter.view != null) {
                    ((ContactListContract.IView) this.presenter.view).showQueryMemberDetailError(respMsg);
                    return;
                }
                return;
            default:
                Logger2.e(respMsg);
                if (this.presenter.view != null) {
                    ((ContactListContract.IView) this.presenter.view).showQueryMemberDetailError(respMsg);
                    return;
                }
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                QueryMemberDetailResp queryMemberDetailResp = (QueryMemberDetailResp) obj;
                // A reply that arrives while no view is set is dropped without any effect.
                if (this.presenter.view != null) {
                    ((ContactListContract.IView) this.presenter.view).showQueryMemberDetail(queryMemberDetailResp, this.keyword);
                    return;
                }
                return;
            default:
                // Any type other than 0 must receive a keyword response; any other object here
                // fails the cast with a ClassCastException.
                QueryMemberByKeywordResp queryMemberByKeywordResp = (QueryMemberByKeywordResp) obj;
                if (this.presenter.view != null) {
                    ((ContactListContract.IView) this.presenter.view).showQueryMemberByKeyword(queryMemberByKeywordResp, this.keyword);
                    return;
                }
                return;
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        switch (this.type) {
            case 0:
                // Registering with the presenter lets it dispose this request together with its
                // other subscriptions.
                this.presenter.addSubscription(disposable);
                return;
            default:
                this.presenter.addSubscription(disposable);
                return;
        }
    }
}
