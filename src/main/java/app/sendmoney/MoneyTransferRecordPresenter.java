/*
 * Requests the money-transfer record list with the given QueryRecordReq through the shared
 * send-money API service. Work runs on the RxJava io scheduler, results are observed on the
 * Android main thread, and they are delivered to a CallbackObserver built with this presenter and
 * the code 26.
 */
package app.sendmoney;

import com.galviza.jalrevo.send_money.api.SendMoneyApiService;
import com.galviza.jalrevo.send_money.bean.QueryRecordReq;
import com.galviza.jalrevo.send_money.contract.MoneyTransferRecordContract;

import app.callback3.CallbackObserver;
import app.sendmoney.api.SendMoneyApis;
import com.galviza.jalrevo.core.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class MoneyTransferRecordPresenter extends BasePresenter<MoneyTransferRecordContract.IView> implements MoneyTransferRecordContract.IPresenter<MoneyTransferRecordContract.IView> {
    @Override // com.galviza.jalrevo.send_money.contract.MoneyTransferRecordContract.IPresenter
    public final void queryMoneyTransferRecordList(QueryRecordReq queryRecordReq) {
        SendMoneyApis.service.queryTransferRecord(queryRecordReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackObserver(this, 26));
    }
}
