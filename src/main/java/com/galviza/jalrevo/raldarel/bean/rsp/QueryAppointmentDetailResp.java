/*
 * Detail of one appointment order, wrapped in CommonResult, with refund status codes as constants.
 * Its times are longs, orderStatus and payStatus are ints, and the coordinates are doubles.
 */
package com.galviza.jalrevo.raldarel.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

public class QueryAppointmentDetailResp extends CommonResult {

    /**
     * Refund codes 20, 21 and 22 do not overlap the order status values in
     * QueryAppointmentHistoryResp, which run from 0 to 15.
     */
    public static final int REFUNDING = 20;
    public static final int REFUND_SUCCESSFUL = 21;
    public static final int REFUND_FAILED = 22;

    public DataBean data;

    public static class DataBean {

        public String merchantPhone;
        public long bookingEndTime;
        public long depositMoney;
        public long bookingStartTime;
        public String networkAddress;
        public double latitude;
        public String orderNo;
        public String balanceOrderNo;
        public int payStatus;
        public long finishTime;
        public int orderStatus;
        public long createTime;
        public long systemTime;
        public String merchantName;
        public String merchantId;
        public String bookingCode;
        public double longitude;
        public String merchantAccount;
        /**
         * type is a string here, while CreateBizOrderResp declares type as an int.
         */
        public String type;
        public long bookingMoney;
        public boolean changeAmountType;
        public boolean missType;
        public long chronologyEndTime;
        public long chronologyBeginTime;
        public long completionTime;
    }
}
