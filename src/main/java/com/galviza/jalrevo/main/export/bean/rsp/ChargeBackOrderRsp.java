/*
 * Holds a charge-back order's detail. OrderRefundDataBean.createDataBean copies its amount, times,
 * order number, jump URL and status info into a refund bean.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

import com.galviza.jalrevo.core.bean.BillProcessDetail;

public class ChargeBackOrderRsp {
    public String orderNo;
    public String payId;
    public String orderType;
    public String transType;
    public long businessAmount;
    public int payStatus;
    public long createTime;
    public long updateTime;
    public String jumpUrl;
    public String remark;
    public BillProcessDetail orderStatusInfo;

}
