/*
 * CommonResult response whose data payload is a plain list of strings.
 */
package com.galviza.jalrevo.cash_in.bean.response;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

public class QueryFundActivityIconRsp extends CommonResult {

    public List<String> data;
}
