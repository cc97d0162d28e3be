/*
 * Response whose data is a list of areas for a country.
 */
package com.galviza.jalrevo.raldarel.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

public class QueryAreaByCountryResp extends CommonResult {
    public List<AreaBean> data;
}
