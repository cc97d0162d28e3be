/*
 * Response whose data is a list of areas under a parent.
 */
package com.galviza.jalrevo.raldarel.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

public class QueryAreaByParentResp extends CommonResult {
    public List<AreaBean> data;
}
