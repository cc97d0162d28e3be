/*
 * Request parameters for an order-number lookup, carried as SingleLiveData Params: amount, pay id
 * and create value.
 */
package com.galviza.jalrevo.bean;

import com.galviza.jalrevo.core.base.SingleLiveData;

/**
 * Description: 查询订单号接口入参
 */

public class QueryOrderNoParamReq implements SingleLiveData.Params {
    public long amount;
    public String payId;
    public long create;
}
