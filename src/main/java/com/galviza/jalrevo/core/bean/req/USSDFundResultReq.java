/*
 * Fund-result request that also implements SingleLiveData.Params, so it can be passed wherever
 * that type is expected.
 */
package com.galviza.jalrevo.core.bean.req;

import com.galviza.jalrevo.core.base.SingleLiveData;

public class USSDFundResultReq implements SingleLiveData.Params{
    public String orderNo;
    public String transType;
    public long amout;
    public String bankCode;
    public String payId;
}
