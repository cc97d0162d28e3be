/*
 * Paged response of recent merchants. DataBean holds the total, pageSize, curPage and totalPage
 * counts plus a list of ListDataBean rows with member, phone, merchant and snNo.
 */
package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

public class GetRecentMerchantsResp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        /**
         * total : 6
         * pageSize : 500
         * curPage : 1
         * totalPage : 1
         */

        public int total;
        public int pageSize;
        public int curPage;
        public int totalPage;
        public List<ListDataBean> list;
    }

    /**
     * Declared at the outer level, not inside DataBean, so it is referenced as
     * GetRecentMerchantsResp.ListDataBean.
     */
    public static class ListDataBean {
        public String memberId;
        public String phone;
        public String merchantNo;
        public String merchantName;
        public String snNo;
    }
}
