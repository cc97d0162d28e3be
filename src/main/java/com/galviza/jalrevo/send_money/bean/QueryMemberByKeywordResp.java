/*
 * Response whose data is a list of QueryMemberDetailResp.Data entries, the same shape as the
 * single-member detail response.
 */
package com.galviza.jalrevo.send_money.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

public class QueryMemberByKeywordResp extends CommonResult {


    public List<QueryMemberDetailResp.Data> data;
}
