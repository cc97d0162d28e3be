package com.galviza.jalrevo.ui.mvp.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.bill.BillRsp;

import java.util.List;

/**
 * The monthly statement: paged bills of one filter and month, and the month's totals.
 */
public interface StatementContract {

    interface View extends IBaseView {
        void showBillData(boolean loadMore, List<BillRsp.DataBean.ListBean> items);

        void stopLoadMore();

        void updateTotalAmount(long totalMoneyIn, long totalMoneyOut, String key);

        void showLoadingView(boolean loading);
    }

    interface Presenter<T> extends IBasePresenter<T> {
        void loadBillData(int filterType, int year, int month, String searchKey, boolean loadMore);

        void getAmountSummary(int year, int month, String searchKey);
    }
}
