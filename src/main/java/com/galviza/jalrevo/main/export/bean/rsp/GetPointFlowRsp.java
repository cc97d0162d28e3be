/*
 * Paged response on top of CommonResult. Its data carries the page number, page size, total pages
 * and total count, a list of entries, and extData with two summary counts.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

import com.google.gson.annotations.SerializedName;
import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

public class GetPointFlowRsp extends CommonResult {
    public DataBean data;

    public static class DataBean {
        public int curPage;
        public int pageSize;
        public ExtDataBean extData;
        public int totalPage;
        public int total;
        public List<ListBean> list;

        public static class ExtDataBean {
            /**
             * Gson fills pointOut from the JSON key D and pointIn from C. Java renames keep the
             * mapping, but editing the annotation values breaks it.
             */
            @SerializedName("D")
            public int pointOut;
            @SerializedName("C")
            public int pointIn;
        }

        /**
         * One entry: amounts are int, and the create, expire, obtain and claim times are long
         * values.
         */
        public static class ListBean {
            public int accountAmount;
            public String businessChannel;
            public String payId;
            public String businessType;
            public String outOrderType;
            public int drCrAmount;
            public String dcType;
            public long createTime;
            public String remark;

            public String transOrderType;
            public String loyaltyOrderId;
            public String outOrderNo;
            public long expireTime;
            public long obtainTime;
            public long claimTime;
        }
    }
}
