/*
 * Sends an apply-voucher request for the collect-money result screen through the shared send-money
 * API service. The call is subscribed on the RxJava io scheduler and observed on the Android main
 * thread, and its outcome goes to a CallbackObserver built with this presenter and the code 25.
 */
package app.sendmoney;

import com.galviza.jalrevo.send_money.api.SendMoneyApiService;
import com.galviza.jalrevo.send_money.bean.ApplyVoucherReq;
import com.galviza.jalrevo.send_money.contract.CollectMoneyResultContract;

import app.callback3.CallbackObserver;
import app.sendmoney.api.SendMoneyApis;
import com.galviza.jalrevo.core.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class CollectMoneyResultPresenter extends BasePresenter<CollectMoneyResultContract.IView> implements CollectMoneyResultContract.IPresenter<CollectMoneyResultContract.IView> {
    @Override // com.galviza.jalrevo.send_money.contract.CollectMoneyResultContract.IPresenter
    public final void applyVoucher(ApplyVoucherReq applyVoucherReq) {
        SendMoneyApis.service.applyVoucher(applyVoucherReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver(this, 25));
    }
}
