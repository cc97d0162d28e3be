/*
 * Starts the payment-check and payment-query network calls and routes their results back to its
 * view through callback objects. Each method takes its call from the shared pay API client, runs
 * it on the IO scheduler and delivers it on the Android main thread. It then subscribes a
 * CheckPayCallback or a QueryPayCallback tagged with a type code, and that code picks the
 * callback's branch. The callbacks add their subscription to this presenter and call back into its
 * view.
 */
package app.payment;

import android.text.TextUtils;

import app.bridge.NetworkClients;
import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.core.bean.payment.CheckPayReq;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.core.ui.mvp.contract.CheckPayContract;

import logging.Logger2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class CheckPayPresenter extends BasePresenter implements CheckPayContract.IPresenter {
    @Override
    public void checkNewPay(CheckPayReq req) {
        // checkNewPay calls the checkSavingPay endpoint and tags its callback with type 1.
        NetworkClients.apiClient.payApi.checkSavingPay(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckPayCallback(this, req, 1));
    }

    @Override
    public void checkPay(CheckPayReq req) {
        NetworkClients.apiClient.payApi.checkPay(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckPayCallback(this, req, 0));
    }

    @Override
    public void checkWithdrawalPay(CheckPayReq req) {
        NetworkClients.apiClient.payApi.checkWithdrawalPay(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckPayCallback(this, req, 2));
    }

    @Override
    public void partnerCheckPay(CheckPayReq req) {
        NetworkClients.apiClient.payApi.partnerCheckPay(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckPayCallback(this, req, 3));
    }

    @Override
    public void queryPayResult(CheckPayReq request) {
        NetworkClients.apiClient.payApi.queryPayResult(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new QueryPayCallback(this, 0));
    }

    @Override
    public void queryPaymentReward(int paymentChannel, String transType) {
        // An empty or null transType stops here with only a log entry, so the view gets no
        // callback of any kind.
        if (TextUtils.isEmpty(transType)) {
            Logger2.e("CheckPayPresenter", "queryPaymentReward transType is empty");
        } else {
            NetworkClients.apiClient.payApi.queryPaymentReward(paymentChannel, transType).subscribeOn(
                            Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new QueryPayCallback(this, 2));
        }
    }

    @Override
    public void querySavingPayResult(CheckPayReq req) {
        // querySavingPayResult calls queryNewPayResult and uses type 1, which is handled the same
        // way as type 0.
        NetworkClients.apiClient.payApi.queryNewPayResult(req).subscribeOn(
                        Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QueryPayCallback(this, 1));
    }
}
