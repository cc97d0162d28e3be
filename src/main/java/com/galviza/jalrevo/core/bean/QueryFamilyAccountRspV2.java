package com.galviza.jalrevo.core.bean;

import java.util.List;

/**
 * 常用联系人列表
 */
public class QueryFamilyAccountRspV2 extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public List<CloseContactBeanV2> list;
    }
}
