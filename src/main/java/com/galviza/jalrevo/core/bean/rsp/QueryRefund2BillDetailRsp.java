package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.BillProcessDetail;

/**
 * Refund order detail, the data of getRefund2Detail's CommonBeanResult. Amounts are in minor
 * units, times are millisecond timestamps.
 */
public class QueryRefund2BillDetailRsp {

    public String orderNo;
    public String transType;
    public String paymentType;
    public String statusDesc;
    public long amount;
    public long createTime;
    public long complateTime;
    public int loyaltyPoint;
    public String preOrderNo;
    public String preTransType;
    public String recieveMethod;
    public String jumpUrl;
    public BillProcessDetail orderStatusInfo;
}
