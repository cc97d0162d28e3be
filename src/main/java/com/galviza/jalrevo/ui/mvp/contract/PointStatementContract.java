package com.galviza.jalrevo.ui.mvp.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.rsp.PointAccountDetailRsp;
import com.galviza.jalrevo.core.bean.rsp.PointCoinSwitchResp;
import com.galviza.jalrevo.core.bean.rsp.PointConvertResp;
import com.galviza.jalrevo.main.export.bean.rsp.GetPointFlowRsp.DataBean.ListBean;

import java.util.List;

/**
 * The points pages: the point account, its paged statement and the exchange of points.
 */
public interface PointStatementContract {

    interface View extends IBaseView {
        void showLoading(boolean state);

        void handlePointAccountDetail(boolean showDialog, PointAccountDetailRsp rsp);

        void handleExchangePointsResult(PointConvertResp result);

        void showExpirePoint(PointAccountDetailRsp resp);

        void showSummary(int totalEarned, int totalUsed);

        void setTotalPage(int totalPage);

        void stopLoadMore();

        void showList(List<ListBean> resultList);

        void getCoinSwitch(PointCoinSwitchResp resp);
    }

    interface Presenter<T> extends IBasePresenter<T> {
        void getPointAccountDetail(boolean showDialog);

        void exchangePoints(long pointsAmount);
    }
}
