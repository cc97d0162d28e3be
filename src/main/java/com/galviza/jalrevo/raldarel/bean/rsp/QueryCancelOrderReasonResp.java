/*
 * Response whose data is a list of cancel reason strings.
 */
package com.galviza.jalrevo.raldarel.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

public class QueryCancelOrderReasonResp extends CommonResult {

    public List<String> data;

}
