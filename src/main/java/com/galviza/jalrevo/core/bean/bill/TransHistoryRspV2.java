/*
 * Paged transaction history whose list holds TransHistoryItemBean rows. extData carries the window
 * bounds and the first bill time as long values and stays null when not sent.
 */
package com.galviza.jalrevo.core.bean.bill;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

public class TransHistoryRspV2 extends CommonResult{

    public DataBean data;

    public static class DataBean {
        public int curPage;
        public List<TransHistoryItemBean> list;
        public int pageSize;
        public int total;
        public int totalPage;
        public ExtraData extData;  // 只有首次查询才会返回值
    }

    public static class ExtraData {
        public long beginTime;
        public long endTime;
        public long firstBillTime;
    }
}
