package com.galviza.jalrevo.ui.mvp.contract;

import androidx.lifecycle.LifecycleCoroutineScope;
import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.LastPayerDataBean;
import com.galviza.jalrevo.core.bean.message.GetMsgRsp;
import com.galviza.jalrevo.core.bean.rsp.UnReadMsgCntRsp;
import com.galviza.jalrevo.main.export.bean.req.ClaimRewardReq;
import com.galviza.jalrevo.main.export.bean.req.ClearRewardCacheReq;
import com.galviza.jalrevo.main.export.bean.rsp.GetHomeCommonRsp;
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardTasksRsp;
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardsCenterRsp;
import com.galviza.jalrevo.main.export.bean.rsp.HomeTaskCenterRsp;
import com.galviza.jalrevo.main.export.bean.rsp.HomeWealthProductRsp;
import com.galviza.jalrevo.main.export.bean.rsp.MeTabTotalAssetInfo;
import com.galviza.jalrevo.main.export.bean.rsp.QueryHomeAccountInfoRsp;
import com.galviza.jalrevo.main.export.bean.rsp.SlideMenuListRsp;
import java.util.List;

/**
 * The home tabs share one presenter. Each tab overrides the results it shows; a result that
 * reaches a tab which does not show it is dropped there.
 */
public interface HomeFragmentContract {

    interface IView extends IBaseView {
        LifecycleCoroutineScope getCoroutineScope();

        default void handleHomeAccountInfo(QueryHomeAccountInfoRsp rsp) {
        }

        default void showHomeCommonInfo(GetHomeCommonRsp.DataBean data) {
        }

        default void showSlideMenuList(SlideMenuListRsp rsp) {
        }

        default void handleHomeRewards(HomeRewardTasksRsp rsp) {
        }

        default void handleHomeRewardsCenter(HomeRewardsCenterRsp rsp) {
        }

        default void handleHomeTaskCenter(HomeTaskCenterRsp rsp) {
        }

        default void handleHomeWealthResult(HomeWealthProductRsp rsp) {
        }

        default void handleImportantNotice(List<GetMsgRsp.DataBean.ListBean> list) {
        }

        default void handleUnreadMsgCntRsp(UnReadMsgCntRsp rsp) {
        }

        default void handleLastPayer(LastPayerDataBean lastPayer) {
        }

        default void handleLoanPreCheckInfoResult(CommonBeanResult<?> result) {
        }

        default void handleMeTabTotalAssetInfo(MeTabTotalAssetInfo info) {
        }

        default void handleClearRewardsResultCacheResult(CommonBeanResult<Object> result) {
        }

        default void handleClaimRewardsCenterRewardResult(CommonBeanResult<Object> result) {
        }

        default void handleTaskCenterRewardResult(CommonBeanResult<?> result) {
        }

        default void queryLastTransactionHistoryOk(List<?> list) {
        }
    }

    interface IPresenter extends IBasePresenter<IView> {
        void claimRewardsCenterReward(ClaimRewardReq req);

        void claimTaskCenterReward(String taskSceneType);

        void clearRewardsResultCache(ClearRewardCacheReq req);

        void loanEnterPreCheck();

        boolean queryHomeAccountInfo(boolean showLoading);

        void queryHomeBannerInfo(boolean showLoading);

        void queryHomeBusinessInfo();

        void queryHomeRewardTasks();

        void queryLastTransactionHistory();

        void queryMeTabTotalAssetInfo();

        void queryMenuList();

        void queryMessages();

        void smDialogShown(String orderId);
    }
}
