package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * Whether points can be exchanged for coins: data is true when the exchange is on.
 */
public class PointCoinSwitchResp extends CommonResult {
    public boolean data;
}
