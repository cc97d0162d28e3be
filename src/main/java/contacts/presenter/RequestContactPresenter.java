/*
 * Presenter for the request contact list that runs three background jobs: a query by string, and a
 * delete and an update of one RequestContact. Each job is built by a dispatcher object given this
 * presenter, runs on the io scheduler, delivers on the main thread, and has its disposable added
 * to the presenter.
 */
package contacts.presenter;

import app.callbacks4.TaskDispatcher;

import com.galviza.jalrevo.contacts.contract.RequestContactListContract;
import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.core.db.entity.RequestContact;

import app.dispatch2.CallbackDispatcher;

import app.notify.ActionHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.util.OrderSubscriber;

public final class RequestContactPresenter extends BasePresenter<RequestContactListContract.IView> implements RequestContactListContract.IPresenter {
    public ActionHandler actionHandler;

    @Override // com.galviza.jalrevo.contacts.contract.RequestContactListContract.IPresenter
    public final void queryRequestContactsList(String str) {
        addSubscription(Observable.create(new CallbackDispatcher(15, this, str)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new OrderSubscriber(this, 8)));
    }

    @Override // com.galviza.jalrevo.contacts.contract.RequestContactListContract.IPresenter
    public final void deleteContact(RequestContact requestContact) {
        // The Integer emitted by this delete chain, like the one from the update chain below, goes
        // to IntegerConsumer, which ignores it.
        addSubscription(Observable.create(new TaskDispatcher(this, 14, requestContact, false)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new IntegerConsumer(0)));
    }

    @Override // com.galviza.jalrevo.contacts.contract.RequestContactListContract.IPresenter
    public final void updateContact(RequestContact requestContact) {
        addSubscription(Observable.create(new CallbackDispatcher(16, this, requestContact)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new IntegerConsumer(1)));
    }
}
