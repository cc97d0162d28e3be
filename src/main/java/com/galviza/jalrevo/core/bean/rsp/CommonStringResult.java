/*
 * CommonResult whose data payload is a single string.
 */
package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * 返回结果
 */
public class CommonStringResult extends CommonResult {

    public String data;
}
