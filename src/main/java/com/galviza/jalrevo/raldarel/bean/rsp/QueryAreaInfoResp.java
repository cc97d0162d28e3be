/*
 * Response whose data is a single area record.
 */
package com.galviza.jalrevo.raldarel.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

public class QueryAreaInfoResp extends CommonResult {
    public AreaBean data;
}
