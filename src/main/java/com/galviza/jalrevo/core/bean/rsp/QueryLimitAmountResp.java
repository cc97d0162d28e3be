package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * Amount limits of a business; data is null when the server sends none.
 */
public class QueryLimitAmountResp extends CommonResult {

    public LimitAmountResp data;

    public LimitAmountResp getData() {
        return data;
    }
}
