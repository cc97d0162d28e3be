/*
 * Booking order fields returned after creation; unlike most responses here it does not extend
 * CommonResult, and its booking times and bookingMoney are strings.
 */
package com.galviza.jalrevo.raldarel.bean.rsp;

public class CreateBizOrderResp {
    public long depositMoney;
    public String bookingStartTime;
    public String bookingEndTime;
    public String bookingCode;
    public String merchantPhone;
    public String merchantId;
    public String merchantName;
    public String orderNo;
    public String latitude;

    public String payStatus;
    public String longitude;


    public String orderStatus;

    public String networkAddress;

    public String bookingMoney;
    public int type;
}
