package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.BillProcessDetail;
import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * Refund order detail. Amounts are in minor units, times are millisecond timestamps.
 */
public class QueryRefund2BillDetailRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public String orderNo;
        public String transType;
        public String paymentType;
        public String statusDesc;
        public long amount;
        public long complateTime;
        public BillProcessDetail orderStatusInfo;
    }
}
