package presenter;

import com.galviza.jalrevo.core.base.ApiObserver;
import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.main.export.bean.rsp.QueryCouponVerificationHistoryRsp;
import com.galviza.jalrevo.ui.mvp.contract.CouponVerificationHistoryContract;
import com.galviza.jalrevo.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.api.MainApiHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the coupon verification history page by page. The view gets the whole list loaded so far
 * (page 1 starts it again) and the page count; a failure shows its message.
 */
public final class HistoryPresenter extends BasePresenter<CouponVerificationHistoryContract.View>
        implements CouponVerificationHistoryContract.Presenter<CouponVerificationHistoryContract.View> {

    public static final int PAGE_SIZE = 20;

    /** The rows of every page loaded since the last page 1. */
    public final List<QueryCouponVerificationHistoryRsp.DataBean.ListBean> loaded = new ArrayList<>();

    @Override
    public void queryHistory(int pageNum, int historyType) {
        if (view != null && pageNum == 1) {
            view.showLoadingView(true);
        }
        MainApiHolder.service.queryCouponVerificationHistory(pageNum, PAGE_SIZE, historyType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<QueryCouponVerificationHistoryRsp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(QueryCouponVerificationHistoryRsp result) {
                        CouponVerificationHistoryContract.View target = view;
                        if (target == null) {
                            return;
                        }
                        target.showLoadingView(false);
                        target.stopLoadMore();
                        if (!result.isSuccess()) {
                            ToastUtils.showShort(result.getRespMsg());
                            return;
                        }
                        if (pageNum == 1) {
                            loaded.clear();
                        }
                        if (result.data != null) {
                            target.setTotalPage(result.data.totalPage);
                            if (result.data.list != null) {
                                loaded.addAll(result.data.list);
                            }
                        }
                        target.showHistoryData(new ArrayList<>(loaded));
                    }

                    @Override
                    public void onError(String errorMsg) {
                        CouponVerificationHistoryContract.View target = view;
                        if (target == null) {
                            return;
                        }
                        target.showLoadingView(false);
                        target.stopLoadMore();
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }
}
