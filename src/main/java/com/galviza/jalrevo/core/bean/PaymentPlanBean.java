package com.galviza.jalrevo.core.bean;

/**
 * 分期计划中的一期，金额单位为分
 */
public class PaymentPlanBean {

    // 本期还款日
    public String repaymentDate;
    // 本期应还本金
    public long currentAmount;
    // 本期服务费
    public long currentServiceFee;
}
