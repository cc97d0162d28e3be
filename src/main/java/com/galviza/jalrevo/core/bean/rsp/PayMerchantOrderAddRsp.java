/*
 * Wraps a single string as the data payload of a common result.
 */
package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

public class PayMerchantOrderAddRsp extends CommonResult {
    public String data;
}
