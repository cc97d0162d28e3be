package com.galviza.jalrevo.send_money.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * Answer of the payee check (strangerCheckV2): the payee's name as the bank knows it, its status and
 * the pop-ups (daily limit, finance guidance, duplicate transfer) that must show before the order.
 */
public class VerifyPaymentInfoRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public String accountName;
        public String accountNo;
        public String payeeBankName;
        public String payeeMemberId;
        public String recipientPhone;
        /** 单位: 分 */
        public Long amount;
        /** Above 0 the payee needs a confirmation, statusDesc says why. */
        public int status;
        public String statusDesc;
        public boolean amountLimitPopUp;
        public String amountLimitPopUpPic;
        public String amountLimitPopUpDarkPic;
        public String amountLimitPopUpContent;
        public String amountLimitPopUpJumpUrl;
        public FinanceGuidanceBean financialGuidePopUp;
        public boolean repeatBankOrder;
        public String repeatBankOrderTitle;
        public String repeatBankOrderNo;
    }
}
