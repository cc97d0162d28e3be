/*
 * Drives the account statement screen. loadBillData builds a paged request covering one calendar
 * month, and for page 1 it reads a cached result before the network one. Each result goes to
 * AccountFlowCallback, which fills billList. queryBalanceAccount and queryOrderNoByPayId send
 * their own requests and hand the results to BalanceAccountCallback and OrderNoCallback. bindView
 * and attachView both set the view and create a fresh billList, so one of them must run before
 * loadBillData.
 */
package app.home2;

import app.util.CacheStore;
import app.util.CommonUtils;
import app.util.IoTransformer;

import android.text.TextUtils;

import com.galviza.jalrevo.core.base.BaseMvpPresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.AccountFlowBean;
import com.galviza.jalrevo.core.bean.req.AccountFlowReq;
import com.galviza.jalrevo.core.network.api.AccountApiService;
import com.galviza.jalrevo.ui.mvp.contract.JalreVoStatementContract;

import app.bridge.NetworkClients;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;

public final class JalreVoStatementPresenter extends BaseMvpPresenter<JalreVoStatementContract.View> implements JalreVoStatementContract.Presenter<JalreVoStatementContract.View> {
    /**
     * Rows collected across pages and shared with AccountFlowCallback, which clears it on page 1
     * and appends later pages; a new list is created on each bind or attach.
     */
    public ArrayList billList;

    @Override // com.galviza.jalrevo.ui.mvp.contract.JalreVoStatementContract.Presenter
    public final void loadBillData(int year, int month, String pattern, int pageNum, int pageSize, String accountId) {
        AccountFlowReq accountFlowReq = new AccountFlowReq();
        Calendar cal = Calendar.getInstance();
        // clear() drops the current time of day, so the start is midnight on the first day of the
        // month in the default time zone.
        cal.clear();
        cal.set(year, month - 1, 1);
        accountFlowReq.setBeginTime(cal.getTimeInMillis());
        Calendar cal2 = Calendar.getInstance();
        cal2.clear();
        // Passing month as the 0-based field gives the first of the following month, so the range
        // spans exactly one month; with month 12 the lenient Calendar rolls over to January of
        // year + 1.
        cal2.set(year, month, 1);
        accountFlowReq.setEndTime(cal2.getTimeInMillis());
        accountFlowReq.setPageNum(pageNum);
        accountFlowReq.setPageSize(pageSize);
        accountFlowReq.setAccountId(accountId);
        // Only page 1 asks for totals (flag 1), which matches AccountFlowCallback updating the
        // amounts only on page 1.
        if (pageNum == 1) {
            accountFlowReq.setTotalFlag(1);
        } else {
            accountFlowReq.setTotalFlag(0);
        }
        // Derived from the request; it keys the cache read for page 1 and is also given to
        // IoTransformer with the network call.
        String cacheKey = CacheStore.cacheKey(accountFlowReq);
        // concat subscribes to the cache source first and to this network call only after the
        // cache source completes, so page 1 can reach the callback from the cache before the fresh
        // result replaces it.
        Observable onlineObservable = NetworkClients.instance.accountService.queryBalanceAccFlow(accountFlowReq).compose(new IoTransformer(cacheKey, 1));
        // only the first page is read from the cache
        Observable.concat(accountFlowReq.getPageNum() == 1 ? app.util.CacheStore.readCache(AccountFlowBean.class, cacheKey) : app.util.CacheStore.readCache(AccountFlowBean.class, ""), onlineObservable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AccountFlowCallback(this, accountFlowReq));
    }

    @Override // com.galviza.jalrevo.ui.mvp.contract.JalreVoStatementContract.Presenter
    public final void queryBalanceAccount() {
        NetworkClients.instance.accountService.queryBalanceAccount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BalanceAccountCallback(this));
    }

    @Override // com.galviza.jalrevo.ui.mvp.contract.JalreVoStatementContract.Presenter
    public final void queryOrderNoByPayId(String payId) {
        // A null or empty payId sends no request.
        if (!TextUtils.isEmpty(payId)) {
            NetworkClients.instance.accountService.queryOrderNoByPayId(payId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new OrderNoCallback(this, payId));
        }
    }

    @Override // com.galviza.jalrevo.core.base.BaseMvpPresenter
    public final void bindView(IBaseView baseView) {
        // Both binding paths reset billList, so rows from an earlier view are not carried over.
        this.view = (JalreVoStatementContract.View) baseView;
        this.billList = new ArrayList<>();
    }

    @Override // com.galviza.jalrevo.core.base.BaseMvpPresenter
    public final void attachView(JalreVoStatementContract.View bindView) {
        this.view = bindView;
        this.billList = new ArrayList<>();
    }
}
