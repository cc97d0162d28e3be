/*
 * Response extending CommonResult whose data holds a start and end money bound and a list of
 * common amounts, all as longs.
 */
package com.galviza.jalrevo.raldarel.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

public class CommonMoneyListResp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        public long startMoney;
        public long endMoney;
        public List<Long> commontMoey;
    }
}
