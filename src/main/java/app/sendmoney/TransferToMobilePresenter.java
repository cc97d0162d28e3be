/*
 * Starts the three lookups behind the transfer-to-mobile screen: member by keyword, member by
 * phone and recent recipients. Each builds a request bean, calls the shared send-money API service
 * on the RxJava io scheduler and observes on the Android main thread. Member lookups report
 * through MemberQueryObserver, and recipients through RecipientsObserver.
 */
package app.sendmoney;

import com.google.gson.Gson;
import com.galviza.jalrevo.send_money.api.SendMoneyApiService;
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailReq;
import com.galviza.jalrevo.send_money.bean.QueryRecipientReq;
import com.galviza.jalrevo.send_money.contract.TransferToMobileContract;

import app.sendmoney.api.SendMoneyApis;
import app.util.HandlerWrapper;
import com.galviza.jalrevo.core.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

public final class TransferToMobilePresenter extends BasePresenter implements TransferToMobileContract.IPresenter {
    @Override // com.galviza.jalrevo.send_money.contract.TransferToMobileContract.IPresenter
    public final void queryMemberDetailByKeyword(String str, int i) {
        QueryMemberDetailReq queryMemberDetailReq = new QueryMemberDetailReq(str, i);
        queryMemberDetailReq.setSources(Collections.singletonList("03"));
        // Kind 1 makes the observer read the reply as a QueryMemberByKeywordResp and return it
        // with the keyword.
        SendMoneyApis.service.queryMemberDetailByKeyWords(queryMemberDetailReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MemberQueryObserver(this, str, 1));
    }

    @Override // com.galviza.jalrevo.send_money.contract.TransferToMobileContract.IPresenter
    public final void queryMemberDetailByPhone(String str) {
        QueryMemberDetailReq queryMemberDetailReq = new QueryMemberDetailReq();
        queryMemberDetailReq.setPhone(str);
        // Kind 0 selects the QueryMemberDetailResp path in the observer.
        SendMoneyApis.service.queryMemberDetailByPhone(queryMemberDetailReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MemberQueryObserver(this, str, 0));
    }

    @Override // com.galviza.jalrevo.send_money.contract.TransferToMobileContract.IPresenter
    public final void queryRecipients(int i, int i2) {
        QueryRecipientReq queryRecipientReq = new QueryRecipientReq();
        queryRecipientReq.setRecipientType(i);
        // The second argument sets both num and pageSize and the page is fixed at 1, so
        // queryRecipients(type, 10) asks for the first page of 10 recipients.
        queryRecipientReq.setNum(i2);
        queryRecipientReq.setPageNum(1);
        queryRecipientReq.setPageSize(i2);
        // Unlike the member lookups, this request is sent as a JSON string built by the Gson
        // instance held in the HandlerWrapper singleton's target.
        SendMoneyApis.service.queryRecipientsV2(((Gson) HandlerWrapper.getInstance().target).toJson(queryRecipientReq)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RecipientsObserver(this));
    }
}
