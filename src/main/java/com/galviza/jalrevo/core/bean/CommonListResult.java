package com.galviza.jalrevo.core.bean;

import java.util.List;

/**
 * 分页列表返回结果
 */
public class CommonListResult<T> extends CommonResult {

    public CommonList<T> data;

    public static class CommonList<T> {
        public List<T> list;
        public int total;
        public int totalPage;
        public int curPage;
        public int pageSize;
    }
}
