/*
 * One page of records with paging counters. Each ListBean has names, a type, a remark, a winning
 * time and a boxed payStatus that may be null.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

import java.util.List;

public class PalmZoneRewardsList {
    public int totalPage;
    public int total;
    public int curPage;
    public int pageSize;
    public List<ListBean> list;

    public static class ListBean {
        public Integer payStatus;
        public String taskName;
        public String productName;
        public String type;
        public long winningTime;
        public String remark;
    }
}
