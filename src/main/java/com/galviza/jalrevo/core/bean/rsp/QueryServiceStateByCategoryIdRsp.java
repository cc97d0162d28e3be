package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

/**
 * Service notices of a bill category, one text per entry.
 */
public class QueryServiceStateByCategoryIdRsp extends CommonResult {

    public List<String> data;
}
