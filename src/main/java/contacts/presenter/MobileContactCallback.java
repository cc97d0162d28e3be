/*
 * RxJava observer that sends contact results to the presenter's view, with the type code deciding
 * the result form. Type 0 expects a plain contact list; any other type expects a server response
 * object that is checked for success. Both types hand their subscription to the presenter and send
 * error text to showError.
 */
package contacts.presenter;

import com.galviza.jalrevo.contacts.contract.MobileContactListContract;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.rsp.MobileContactListResp;

import io.reactivex.disposables.Disposable;

import java.util.List;

public final class MobileContactCallback extends BaseObserver {
    public final int type;

    public final MobileContactPresenter presenter;

    public MobileContactCallback(MobileContactPresenter mobileContactPresenter, int i) {
        this.type = i;
        this.presenter = mobileContactPresenter;
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onFailure(String str) {
        switch (this.type) {
            case 0:
                // Both branches do the same thing: the error text goes to the view, or is dropped
                // if no view is attached.
                IBaseView iBaseView = (IBaseView) this.presenter.view;
                if (iBaseView != null) {
                    ((MobileContactListContract.IView) iBaseView).showError(str);
                    return;
                }
                return;
            default:
                IBaseView iBaseView2 = (IBaseView) this.presenter.view;
                if (iBaseView2 != null) {
                    ((MobileContactListContract.IView) iBaseView2).showError(str);
                    return;
                }
                return;
        }
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver, io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
        switch (this.type) {
            case 0:
                this.presenter.addSubscription(disposable);
                return;
            default:
                this.presenter.addSubscription(disposable);
                return;
        }
    }

    @Override // io.reactivex.Observer
    public void onComplete() {
        switch (this.type) {
            // Only type 1 tells the view the stream is finished. For the cached-then-fresh chain,
            // this happens after both parts have emitted. Type 0 keeps the base class completion.
            case 1:
                IBaseView iBaseView = (IBaseView) this.presenter.view;
                if (iBaseView != null) {
                    ((MobileContactListContract.IView) iBaseView).completed();
                    return;
                }
                return;
            default:
                super.onComplete();
                return;
        }
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                // Type 0 shows the list exactly as received, with no check for null or empty.
                List list = (List) obj;
                IBaseView iBaseView = (IBaseView) this.presenter.view;
                if (iBaseView != null) {
                    ((MobileContactListContract.IView) iBaseView).showPhoneContact(list);
                    return;
                }
                return;
            default:
                MobileContactListResp mobileContactListResp = (MobileContactListResp) obj;
                // A failed response goes to onFailure with its message, so it is shown like a
                // transport error. A successful response with null data, or one that arrives with
                // no view attached, is skipped without notice.
                if (mobileContactListResp.isSuccess()) {
                    BasePresenter mobileContactPresenter = this.presenter;
                    if (mobileContactPresenter.view != null && mobileContactListResp.getData() != null) {
                        ((MobileContactListContract.IView) mobileContactPresenter.view).showPhoneContact(mobileContactListResp.getData());
                        return;
                    }
                    return;
                }
                onFailure(mobileContactListResp.getRespMsg());
                return;
        }
    }
}
