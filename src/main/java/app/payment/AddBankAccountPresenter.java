/*
 * Starts the network calls of the add-bank-account screen and routes each response to its own
 * observer. Every method except queryPaymentMethod first turns on the view's loading indicator.
 * Each request then runs on the RxJava IO scheduler, and its result is delivered on the Android
 * main thread. There the observer clears the indicator and calls the matching view handler.
 * Requests go to either the pay or the account API service of NetworkClients.instance, and the
 * presenter keeps no state beyond the inherited view.
 */
package app.payment;

import app.bridge.NetworkClients;
import com.galviza.jalrevo.core.bean.req.AddBankAccSendOtpReq;
import com.galviza.jalrevo.core.bean.req.AddBankAccountReq;
import com.galviza.jalrevo.core.bean.req.BindBankAccountReq;
import com.galviza.jalrevo.core.bean.req.CheckBankCardInfoReq;
import com.galviza.jalrevo.core.bean.req.CheckCardBindNumReq;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.core.network.api.AccountApiService;
import com.galviza.jalrevo.core.ui.mvp.contract.AddBankAccountContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class AddBankAccountPresenter extends BasePaymentPresenter implements AddBankAccountContract.IPresenter {
    @Override
    public final void addBankAccount(AddBankAccountReq req) {
        AddBankAccountContract.IView iView = (AddBankAccountContract.IView) view;
        // Loading is shown before subscribing so that it covers the whole request. Each observer
        // subscribed after such a call hides it again on both success and failure, provided the
        // view is attached.
        iView.showLoadingView(true);
        NetworkClients.instance.payApiService.addBankAccount(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddBankAccountObserver(this));
    }

    @Override
    public final void addBankAccountSendOtp(AddBankAccSendOtpReq req) {
        ((AddBankAccountContract.IView) view).showLoadingView(true);
        // subscribeOn keeps the request off the main thread. observeOn is needed because the
        // observers touch views and toasts, which must run on the main thread.
        NetworkClients.instance.payApiService.addBankAccSendOtp(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddBankAccOtpObserver(this));
    }

    @Override
    public final void addTzBankAccount(AddBankAccountReq req) {
        ((AddBankAccountContract.IView) view).showLoadingView(true);
        // Calls the same endpoint as addBankAccount, but sends the response to
        // AddTzBankAccountObserver. That observer reads it as a CommonResult and calls
        // handleAddTzBankAccountResult instead.
        NetworkClients.instance.payApiService.addBankAccount(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddTzBankAccountObserver(this));
    }

    @Override
    public final void bindBankAccount(BindBankAccountReq req) {
        ((AddBankAccountContract.IView) view).showLoadingView(true);
        NetworkClients.instance.payApiService.bindBankAccount(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BindBankAccountObserver(this));
    }

    @Override
    public final void checkCardBindNum(CheckCardBindNumReq req) {
        ((AddBankAccountContract.IView) view).showLoadingView(true);
        // Goes to the account API service rather than the pay service used by the methods above.
        NetworkClients.instance.accountApiService.checkCardBindNum(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckCardBindNumObserver(this));
    }

    @Override
    public final void checkInputBankAccountInfo(CheckBankCardInfoReq req) {
        ((AddBankAccountContract.IView) view).showLoadingView(true);
        NetworkClients.instance.accountApiService.checkInputBankInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckBankCardInfoObserver(this, req));
    }

    @Override
    public final void queryPaymentMethod() {
        // No loading indicator is shown here. PaymentMethodsObserver updates the view only when
        // the response reports success.
        NetworkClients.instance.accountApiService.queryPaymentMethod()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentMethodsObserver(this));
    }

}
