/*
 * Response wrapper that adds a list of biller items to the common result fields.
 */
package com.galviza.jalrevo.teller.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

public class BillerListRsp extends CommonResult {

    public List<BillerListItemBean> data;
}
