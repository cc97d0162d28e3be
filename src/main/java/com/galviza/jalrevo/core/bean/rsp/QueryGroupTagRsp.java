/*
 * Wraps a list of CloseContactTag entries as the data payload.
 */
package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CloseContactTag;
import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

public class QueryGroupTagRsp extends CommonResult {
    public List<CloseContactTag> data;
}
