/*
 * Response to a payment check that reuses PayByOrderResp.DataBean as its data, on top of
 * CommonResult's fields.
 */
package com.galviza.jalrevo.core.bean.payment;

import com.galviza.jalrevo.core.bean.CommonResult;

public class CheckPayResp extends CommonResult {
    private PayByOrderResp.DataBean data;

    public PayByOrderResp.DataBean getData() {
        return data;
    }

    public void setData(PayByOrderResp.DataBean data) {
        this.data = data;
    }
}
