package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * The link to share an order with.
 */
public class ShareOrderRsp extends CommonResult {

    public String url;
}
