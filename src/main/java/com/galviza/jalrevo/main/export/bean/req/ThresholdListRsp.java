/*
 * Response that adds a list of integer amounts to the common result fields.
 */
package com.galviza.jalrevo.main.export.bean.req;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

/**
 * @Description  审计额度
 */

public class ThresholdListRsp extends CommonResult {
    /**
     * Null until filled; element order is as received.
     */
    public List<Integer> data;
}
