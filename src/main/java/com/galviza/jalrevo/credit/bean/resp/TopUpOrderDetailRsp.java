package com.galviza.jalrevo.credit.bean.resp;

import com.galviza.jalrevo.core.bean.BillProcessDetail;
import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * Detail of a top-up, repayment or disbursement order of the credit products.
 */
public class TopUpOrderDetailRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public String orderId;
        public String transType;
        /**
         * 1, 3 and 6 successful; 2 and 7 failed; anything else (0, 5 ...) still processing.
         */
        public int status;
        public String errorMsg;
        public long createTime;
        public long updateTime;

        /** 1 balance, 2 bank card (bankName, bankCard, bankLogo). */
        public int payType;
        public String bankName;
        public String bankCard;
        public String bankLogo;

        public AmountInfoBean amountInfo;
        public long stampDuty;
        public String stampDutyText;
        public long payerStampDuty;
        public String payerStampDutyText;
        public long payeeStampDuty;
        public String payeeStampDutyText;

        /** The JSON of an ExtensionInfo, or empty. */
        public String extensionInfo;
        public BillProcessDetail orderStatusInfo;

        public static class AmountInfoBean {
            public long amount;
            public long transAmount;
            public long couponAmount;
            public long rebateAmount;
            public long fee;
            public long vat;
        }

        public static class ExtensionInfo {
            public int productSubId;
            public String loanNo;
            public boolean whetherManagementFee;
            public long managementFee;
        }
    }
}
