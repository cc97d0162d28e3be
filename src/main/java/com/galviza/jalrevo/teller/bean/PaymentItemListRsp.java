/*
 * Response wrapper that adds a list of PaymentItemBean to the common result fields.
 */
package com.galviza.jalrevo.teller.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

public class PaymentItemListRsp extends CommonResult {

    public List<PaymentItemBean> data;
}
