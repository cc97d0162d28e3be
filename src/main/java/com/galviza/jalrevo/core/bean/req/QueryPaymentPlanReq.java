package com.galviza.jalrevo.core.bean.req;

/**
 * Asks for the instalment plans of an order; installmentAmount is in minor units.
 */
public class QueryPaymentPlanReq {
    public String orderNo;
    public long installmentAmount;
}
