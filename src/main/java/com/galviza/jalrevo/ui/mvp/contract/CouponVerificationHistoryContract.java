package com.galviza.jalrevo.ui.mvp.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.main.export.bean.rsp.QueryCouponVerificationHistoryRsp;

import java.util.List;

/**
 * The paged history of verified coupons of one type.
 */
public interface CouponVerificationHistoryContract {

    interface View extends IBaseView {
        void setTotalPage(int totalPage);

        void showHistoryData(List<QueryCouponVerificationHistoryRsp.DataBean.ListBean> history);

        void showLoadingView(boolean isShow);

        void stopLoadMore();
    }

    interface Presenter<T> extends IBasePresenter<T> {
        void queryHistory(int pageNum, int historyType);
    }
}
