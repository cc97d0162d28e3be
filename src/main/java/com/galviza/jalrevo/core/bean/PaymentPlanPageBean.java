package com.galviza.jalrevo.core.bean;

import java.util.List;

/**
 * 一种分期方案，金额单位为分
 */
public class PaymentPlanPageBean {

    public long id;
    // 每期金额
    public long installmentAmount;
    // 每期服务费
    public long installmentServiceFee;
    // 各期还款计划，期数即列表长度
    public List<PaymentPlanBean> installmentRepaymentPlanBOList;
}
