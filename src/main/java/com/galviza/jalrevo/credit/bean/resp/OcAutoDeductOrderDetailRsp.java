package com.galviza.jalrevo.credit.bean.resp;

import com.galviza.jalrevo.core.bean.BillProcessDetail;
import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * Detail of an automatic deduction that repaid a credit bill.
 */
public class OcAutoDeductOrderDetailRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public String orderNo;
        public String merchantName;
        public long payAmount;
        public int orderStatus;
        public String orderStatusDesc;
        public BillProcessDetail orderStatusInfo;
        /** 1 balance, 2 bank card (bankName, bankCard). */
        public int payerAccountType;
        public String bankName;
        public String bankCard;
        public long updateTime;
    }
}
