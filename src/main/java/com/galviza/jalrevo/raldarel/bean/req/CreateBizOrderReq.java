/*
 * Request fields for creating and querying booking orders: merchant, client location, time window,
 * estimated money, order filters, paging and agent, all public and set directly by callers.
 */
package com.galviza.jalrevo.raldarel.bean.req;

public class CreateBizOrderReq {
    /**
     * These two time bounds are strings, unlike the long bookingStartTime and bookingEndTime
     * fields further down.
     */
    public String bookingAfterTime;
    public String bookingBeforeTime;
    public int flag;
    public String merchantId;
    public String latitude;
    public String longitude;
    public String systemType;
    public String ipAddress;
    public String blackBox;

    /**
     * 预估金额
     */
    public long bookingMoney;

    public String orderStatus;

    /**
     * 预约开始时间
     */
    public long bookingStartTime;

    /**
     * 预约结束时间
     */
    public long bookingEndTime;

    public String memberId;

    public String orderNo;

    /**
     * 第几页
     */
    public String pageNum;
    /**
     * 每页个数
     */
    public String pageSize;

    /**
     * 接单开始时间
     */
    public String acceptStartTime;

    /**
     * 接单结束时间
     */
    public String acceptEndTime;

    /**
     * 限制几条
     */
    public String limit;

    /**
     * 代理id
     */
    public String agentId;
}
