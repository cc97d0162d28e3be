/*
 * Plain holder for an order's detail: ids, a long amount, the merchant's name and URL, a status
 * and a finish time.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

public class BulkDisbursementOrderDetailRsp {

    public String remark;
    public String orderNo;
    public long amount;
    public String merchantUrl;
    public String payId;
    public String merchantName;
    public int orderStatus;
    public long finishTime;
}
