/*
 * Response wrapper whose Serializable data carries a name, an availability flag, amount bounds,
 * key-value detail items, a reference id and an address.
 */
package com.galviza.jalrevo.teller.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.io.Serializable;
import java.util.List;

public class CheckCustomerIdRsp extends CommonResult
        implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public String fullName;
        public boolean available;
        public long minAmount;//最小充值金额,单位分
        public long renewalAmount;//最大充值金额,单位分
        public List<Item> items;
        public String referenceId;
        public String address;
        /**
         * Serializing a DataBean with this field set needs TvListByCategoryIdResp.TvItemChildBean
         * to be Serializable too; otherwise writing it throws NotSerializableException.
         */
        public TvListByCategoryIdResp.TvItemChildBean item;


    }
    public static class Item implements Serializable {
        public String key;
        public String value;

        /**
         * This is the only constructor and it takes both values, so Item has no no-argument
         * constructor.
         */
        public Item(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
