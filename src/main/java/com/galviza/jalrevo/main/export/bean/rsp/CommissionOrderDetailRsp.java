/*
 * Holds a commission order's detail: country, currency, pay id, payment type, transaction and
 * creation times, the business amount, commission cash and commission points as separate ints, a
 * reference number, a trade address and a status.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

public class CommissionOrderDetailRsp {
    public String countryCode;
    public String currency;
    public String payId;
    public String paymentType;
    public long transactionTime;
    public long createTime;
    public int businessAmount;
    public int commissionCash;
    public int commissionPoints;
    public String referenceNumber;
    public String tradeAddress;
    public int orderStatus;
}
