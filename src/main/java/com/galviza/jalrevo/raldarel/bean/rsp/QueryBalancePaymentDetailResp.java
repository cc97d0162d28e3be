/*
 * Detail of one balance payment, wrapped in CommonResult: amounts, the booking it settles, payer
 * and payee accounts, pay status, finish time and network name.
 */
package com.galviza.jalrevo.raldarel.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

public class QueryBalancePaymentDetailResp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public long amount;
        public String bookingOrderNo;
        public long bookingAmount;
        public long depositMoney;
        public String memberId;
        public String orderNo;
        /**
         * payAmount and payerAccountType are boxed and can be null, while amount and
         * payeeAccountType are primitives that start at 0.
         */
        public Long payAmount;
        public String payId;
        public String payeeAccountId;
        public String payeeMemberId;
        public String payerAccountId;
        public int payeeAccountType;
        public Integer payerAccountType;
        public int payStatus;
        public long finishTime;
        public String networkName;
        public String transType;
        public String merchantId;
    }
}
