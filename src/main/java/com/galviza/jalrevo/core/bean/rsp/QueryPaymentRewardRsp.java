/*
 * Holds reward display data: picture URL, content, tips, and a start and end time stored as longs.
 */
package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

public class QueryPaymentRewardRsp extends CommonResult {
    public DataBean data;

    public static class DataBean {
        public String picUrl;
        public String content;
        public String tips;
        public long startTime;
        public long endTime;
    }
}
