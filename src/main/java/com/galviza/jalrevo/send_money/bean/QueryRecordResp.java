/*
 * Paged response: data holds a list of Record entries plus curPage, pageSize, total and totalPage.
 * Record adds nothing to TransferData, and DataMap and ExtData declare no fields.
 */
package com.galviza.jalrevo.send_money.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

public class QueryRecordResp extends CommonResult {
    public Data data;

    public static class Record extends TransferData {
    }

    public static class ExtData {
    }

    public static class DataMap {
    }

    public static class Data {

        public List<Record> list;
        public int curPage;
        public int pageSize;
        public int total;
        public int totalPage;

        public DataMap dataMap;
        public ExtData extData;
    }
}
