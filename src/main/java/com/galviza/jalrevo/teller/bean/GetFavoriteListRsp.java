package com.galviza.jalrevo.teller.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

/**
 * The favourite billers list, as the favourite biller adapter's listener receives its entries.
 * No caller reads an entry's fields yet, so an entry carries none.
 */
public class GetFavoriteListRsp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {
        }
    }
}
