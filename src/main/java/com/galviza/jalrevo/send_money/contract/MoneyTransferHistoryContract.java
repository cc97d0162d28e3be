package com.galviza.jalrevo.send_money.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.bean.bill.TransHistoryRsp;

import java.util.List;

/**
 * The money transfer history by month, with the month's income and payout totals.
 */
public interface MoneyTransferHistoryContract {

    interface View {
        void showTransactionData(boolean loadMore, List<TransHistoryRsp.DataBean.ListBean> list);

        /** key is "year/month/type/inOut/status" of the request the totals answer. */
        void updateTotalAmount(int year, int month, long income, long payout, String key);

        void stopLoadMore();

        /** Shows or hides the page's loading state. */
        void showLoading(boolean show);

        /** Shows the list's empty state. */
        void showEmpty();

        /** The month totals could not be loaded; message is the failure's. */
        void showAmountLoadFailed(String message);

        /** A history page could not be loaded; message is the failure's. */
        void onQueryFailed(String message);
    }

    interface Presenter extends IBasePresenter<View> {
        void loadTransactionData(int beginYear, int beginMonth, String transType, int inOutFlag, int status,
                                 boolean loadMore);

        void getAmountSummary(int year, int month, String transType, int inOutFlag, int status);
    }
}
