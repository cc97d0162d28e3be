/*
 * Carries only the request identifier seqId for adding a merchant order.
 */
package com.galviza.jalrevo.core.bean.req;

public class PayMerchantOrderAddReq {
    public String seqId;//请求标识
}
