package statement;

import android.text.TextUtils;

import com.galviza.jalrevo.core.base.ApiObserver;
import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.core.bean.bill.BillReqNew;
import com.galviza.jalrevo.core.bean.bill.BillRsp;
import com.galviza.jalrevo.ui.mvp.contract.StatementContract;
import com.galviza.jalrevo.util.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import network.NetServices;

/**
 * The monthly statement's bills and totals, from the bill list query. The view always gets every
 * loaded row (it replaces its list), and a load-more continues the range and filters of the last
 * page that arrived. Totals are kept per "year/month/searchKey" key, as the view checks them, so
 * the many requests of a scrolling list are answered from the cache.
 */
public final class StatementPresenter extends BasePresenter<StatementContract.View>
        implements StatementContract.Presenter<StatementContract.View> {

    private static final int PAGE_SIZE = 15;

    public final List<BillRsp.DataBean.ListBean> bills = new ArrayList<>();
    public final Map<String, BillRsp.DataBean.ExtDataBean> summaryCache = new HashMap<>();
    private final Set<String> summaryInFlight = new HashSet<>();
    /** The request of the last page that arrived; null before the first one. */
    public BillReqNew lastReq;

    /** Local midnight of the 1st of month (1-based); 13 rolls to January of the next year. */
    public static long toMonthStartMillis(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        return cal.getTimeInMillis();
    }

    private static BillReqNew newRequest(int filterType, int year, int month, String searchKey) {
        BillReqNew req = new BillReqNew();
        req.setBeginTime(toMonthStartMillis(year, month));
        req.setEndTime(toMonthStartMillis(year, month + 1));
        // 0 all, 1 money in, 2 money out: the same codes as the query's inOutFlag.
        if (filterType > 0) {
            req.inOutFlag = filterType;
        }
        if (!TextUtils.isEmpty(searchKey)) {
            req.setTransType(searchKey);
        }
        return req;
    }

    @Override
    public void loadBillData(int filterType, int year, int month, String searchKey, boolean loadMore) {
        final BillReqNew req = newRequest(filterType, year, month, searchKey);
        final BillReqNew previous = lastReq;
        if (loadMore && previous != null) {
            req.setBeginTime(previous.getBeginTime());
            req.setEndTime(previous.getEndTime());
            req.inOutFlag = previous.inOutFlag;
            req.setTransType(previous.getTransType());
            req.setPageNum(previous.getPageNum() + 1);
        } else {
            req.setPageNum(1);
        }
        req.setPageSize(PAGE_SIZE);
        final boolean appending = loadMore && previous != null;
        if (!appending && view != null) {
            view.showLoadingView(true);
        }
        new NetServicesCall(req, appending).start();
    }

    @Override
    public void getAmountSummary(final int year, final int month, final String searchKey) {
        final String key = year + "/" + month + "/" + searchKey;
        BillRsp.DataBean.ExtDataBean cached = summaryCache.get(key);
        if (cached != null) {
            if (view != null) {
                view.updateTotalAmount(cached.getInComeAmount(), cached.getPayOutAmount(), key);
            }
            return;
        }
        if (!summaryInFlight.add(key)) {
            return;
        }
        BillReqNew req = newRequest(0, year, month, searchKey);
        // Only the totals are read, so a one-row page is enough.
        req.setPageNum(1);
        req.setPageSize(1);
        req.setTotalFlag(1);
        NetServices.ApiClient.getClient().getBills(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BillRsp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(BillRsp rsp) {
                        summaryInFlight.remove(key);
                        BillRsp.DataBean data = rsp.getData();
                        BillRsp.DataBean.ExtDataBean extData = data == null ? null : data.getExtData();
                        if (!rsp.isSuccess() || extData == null) {
                            return;
                        }
                        summaryCache.put(key, extData);
                        if (view != null) {
                            view.updateTotalAmount(extData.getInComeAmount(), extData.getPayOutAmount(), key);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Not cached, so the next request for this month tries again.
                        summaryInFlight.remove(key);
                    }

                    @Override
                    public void onComplete() {
                        summaryInFlight.remove(key);
                    }
                });
    }

    /** One page request of loadBillData. */
    private final class NetServicesCall extends ApiObserver<BillRsp> {
        private final BillReqNew req;
        private final boolean appending;

        NetServicesCall(BillReqNew req, boolean appending) {
            this.req = req;
            this.appending = appending;
        }

        void start() {
            NetServices.ApiClient.getClient().getBills(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this);
        }

        @Override
        public void onSubscribe(Disposable d) {
            addSubscription(d);
        }

        @Override
        public void onSuccess(BillRsp rsp) {
            StatementContract.View v = view;
            if (v == null) {
                return;
            }
            v.showLoadingView(false);
            BillRsp.DataBean data = rsp.getData();
            if (!rsp.isSuccess() || data == null) {
                ToastUtils.showLong(rsp.getRespMsg());
                return;
            }
            if (!appending) {
                bills.clear();
            }
            List<BillRsp.DataBean.ListBean> page = data.getList();
            if (page != null) {
                bills.addAll(page);
            }
            lastReq = req;
            v.showBillData(appending, new ArrayList<>(bills));
            // The last page: fewer rows than asked for, or the server's page count reached.
            if (page == null || page.size() < PAGE_SIZE || data.getCurPage() >= data.getTotalPage()) {
                v.stopLoadMore();
            }
        }

        @Override
        public void onFail(String message) {
            StatementContract.View v = view;
            if (v != null) {
                v.showLoadingView(false);
            }
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.showLong(message);
            }
        }
    }
}
