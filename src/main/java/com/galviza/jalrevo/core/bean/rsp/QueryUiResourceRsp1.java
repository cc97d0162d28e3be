package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.Map;

/**
 * UI resource values by key; data is null when the server sends none.
 */
public class QueryUiResourceRsp1 extends CommonResult {

    public Map<String, String> data;
}
