/*
 * Paged list of appointment orders wrapped in CommonResult, together with the int order status
 * constants for this booking flow.
 */
package com.galviza.jalrevo.raldarel.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

public class QueryAppointmentHistoryResp extends CommonResult {

    /**
     * Codes are not declared in numeric order: ORDER_RECEIVED is 4, SYSYTEM_CLOSE_ORDER_4 is 8 and
     * BALANCE_TO_BE_PAID is 9, and no constant here takes 11 or 12.
     */
    public static final int BOOKING_PROCESSING = 0;

    /**
     * 预订中
     */
    public static final int ORDER_PENDING = 1;

    /**
     * 用户主动关闭订单
     */
    public static final int C_CLOSE_ORDER = 2;

    /**
     * 支付超时,关闭订单
     */
    public static final int OVERTIME_CLOSE_ORDER = 3;

    /**
     * 系统关闭订单
     */
    public static final int SYSYTEM_CLOSE_ORDER_4 = 8;

    public static final int BEFORE_BOOKING_TIME = 5;//预约时间前
    public static final int AT_BOOKING_TIME = 6;//预约时间中
    public static final int AFTER_BOOKING_TIME = 7;//预约时间过
    /**
     * A second system close code, 10, distinct from SYSYTEM_CLOSE_ORDER_4, whose value is 8.
     */
    public static final int SYSTEM_CLOSE_ORDER_10 = 10;
    public static final int ORDER_RECEIVED = 4;//已经被接单
    public static final int BALANCE_TO_BE_PAID = 9;//待补差款
    public static final int ORDER_SUCCESS = 13;
    /**
     * 专门给代理用的
     */
    public static final int A_CLOSE_ORDER = 14;
    public static final int A_ACCEPT_BEFORE_CLOSE_ORDER = 15;


    public DataBean data;

    public static class DataBean {
        /**
         * Null until populated; the page it holds is chosen by QueryAppointmentHistoryReq.pageNum.
         */
        public List<ListBean> list;
    }

    public static class ListBean {
        public String bookingCode;
        public long bookingEndTime;
        public long bookingMoney;
        public long bookingStartTime;
        public long depositMoney;
        public String merchantId;
        public String merchantName;
        public String merchantPhone;
        public String networkAddress;
        public String orderNo;
        public boolean changeAmountType;
        /**
         * An int that can be matched against the status constants above, for example 9 for
         * BALANCE_TO_BE_PAID.
         */
        public int orderStatus;
        public double latitude;
        public double longitude;
        public int payStatus;
        public long systemTime;
        public boolean missType;
    }
}
