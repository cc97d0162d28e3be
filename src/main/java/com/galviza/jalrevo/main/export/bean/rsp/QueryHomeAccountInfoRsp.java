/*
 * Home account data: a fallback text, the total available balance, a validation result, a banner,
 * cashier account data, and account info whose nested bean holds an available balance and an
 * account id.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonErrorResult;

public class QueryHomeAccountInfoRsp {
    public String fallbackText;
    public long totalAvailableBalance;
    public CommonErrorResult validationCheckResp;
    public AssetBannerBean assetBannerDTO;
    public AccountForCashierBean accountForCashierResp;
    public AccountInfoBean accountInfo;

    public static class AccountForCashierBean {
        public long cashBoxBalance;
        public boolean isWhitelistUser;
    }

    public static class AccountInfoBean {
        public BriefnessAccountAmountBean briefnessAccountAmount;

        /**
         * Reached as accountInfo.briefnessAccountAmount.availableBalance, and either outer object
         * may be null, so check each level.
         */
        public static class BriefnessAccountAmountBean {
            public long availableBalance;
            public String accountId;
        }
    }
}
