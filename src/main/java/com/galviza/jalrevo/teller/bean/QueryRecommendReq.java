/*
 * Parameters naming a biller, a payment item, a category and an amount, passed where
 * SingleLiveData.Params is expected. businessType is kept as a string.
 */
package com.galviza.jalrevo.teller.bean;

import com.galviza.jalrevo.core.base.SingleLiveData;

public class QueryRecommendReq implements SingleLiveData.Params {

    public String icon;
    public String billerId;
    //缴费项目编号
    public String paymentItemId;
    public String categoryId;
    public String itemName;
    //按固定金额缴费时，填写金额
    public long businessAmount;
    //0-月交费1-yearly1只有tv使用
    public String businessType;
    public String institutionName;
}
