package com.galviza.jalrevo.ui.mvp.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.AccountFlowBean;
import com.galviza.jalrevo.core.bean.BalanceAccountInfo;
import com.galviza.jalrevo.core.bean.rsp.QueryOrderNoRsp;

import java.util.List;

/**
 * The balance account statement: the account, its paged monthly flow with the month's totals,
 * and the order behind a flow entry.
 */
public interface JalreVoStatementContract {

    interface View extends IBaseView {
        void handleBalanceAccountInfo(BalanceAccountInfo info);

        void onOrderNoReceived(String payId, QueryOrderNoRsp rsp);

        void setTotalPage(int totalPage);

        void showBillData(List<AccountFlowBean.DataBean.ListBean> list);

        void stopLoadMore();

        void updateTotalAmount(long inComeAmount, long payOutAmount);
    }

    interface Presenter<T> extends IBasePresenter<T> {
        void loadBillData(int year, int month, String pattern, int pageNum, int pageSize, String accountId);

        void queryBalanceAccount();

        void queryOrderNoByPayId(String payId);
    }
}
