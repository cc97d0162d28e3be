/*
 * Extends CommonResult with a data payload that describes one item: its type, value, name, image
 * URL, amount, product number, random id and activity id, plus a popup bean.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.rsp.JunePopWindowsBean;

public class GetCoinRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {

        public String type;
        public long value;
        public String itemName;
        public String itemUrl;
        public long amount;
        public String productNo;
        public String randomId;
        public String activityId;
        public JunePopWindowsBean popWindowsDTO;
    }
}
