package com.galviza.jalrevo.credit.bean.resp;

import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.PaymentPlanPageBean;

import java.util.List;

/**
 * The instalment plans offered for an order.
 */
public class QueryPaymentPlanResp extends CommonResult {

    public List<PaymentPlanPageBean> data;
}
