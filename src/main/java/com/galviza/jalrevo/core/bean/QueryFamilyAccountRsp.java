package com.galviza.jalrevo.core.bean;

import java.util.List;

/**
 * 一页受益人（常用收款人）列表
 */
public class QueryFamilyAccountRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public int curPage;
        public int totalPage;
        public List<CloseContactBean> list;
    }
}
