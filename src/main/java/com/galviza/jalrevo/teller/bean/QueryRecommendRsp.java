/*
 * Response wrapper with one PaymentItemBean and a biller availability flag.
 */
package com.galviza.jalrevo.teller.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

public class QueryRecommendRsp extends CommonResult {

    public PaymentItemBean data;
    public boolean billerAvailableStatus;

}
