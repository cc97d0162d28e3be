package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * The member's point account: the points that can be exchanged, how many points make one coin,
 * and the points that expire next.
 */
public class PointAccountDetailRsp extends CommonResult {
    public DataBean data;

    public static class DataBean {
        /** Points the member holds and can exchange. */
        public long availablePoints;
        /** Points exchanged for one coin. */
        public long exchangeRate;
        /** Points that expire at expireTime. */
        public long expirePoints;
        public long expireTime;
    }
}
