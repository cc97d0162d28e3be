/*
 * Transaction history response: a list of entries, each with type, category, amount, date and
 * narration, all strings.
 */
package com.galviza.mtn.sdk.http.resp;

import java.util.List;

/**
 * 交易记录
 */
public class TransactionResp extends CommonResult {

    public List<DataBean> data;

    public static class DataBean{

        public String type;
        public String category;//交易方式
        public String amount;
        public String date;
        public String narration;

    }

}
