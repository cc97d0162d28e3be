package com.galviza.jalrevo.teller.ui.mvp.contract;

import com.galviza.jalrevo.teller.bean.HistoryOrderRsp;
import com.galviza.jalrevo.teller.bean.QueryRecommendReq;
import com.galviza.jalrevo.teller.bean.QueryRecommendRsp;

/**
 * The bill and betting order history page and what its presenter reports back to it.
 */
public interface QuickTellerHistoryContract {
    interface View {
        void loadSuccess(HistoryOrderRsp historyOrderRsp);

        void loadFail(String message);

        void handleRecommendPaymentItemRsp(QueryRecommendReq req, QueryRecommendRsp rsp);

        void handleOrderDetailSucceed(int position, int status);

        void handleClaimCompensationConfigSucceed(int position, String pending1mCouponNo);
    }
}
