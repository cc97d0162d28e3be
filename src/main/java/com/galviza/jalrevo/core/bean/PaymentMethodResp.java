package com.galviza.jalrevo.core.bean;

import java.util.List;

/**
 * 可用支付方式列表
 */
public class PaymentMethodResp extends CommonResult {

    public List<PaymentMethod> data;
}
