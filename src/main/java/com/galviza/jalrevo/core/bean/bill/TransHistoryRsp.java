/*
 * Response for a page of transaction history. Each list entry is either a normal record or a title
 * row, told apart by itemType. Through getItemType, a multi-type list adapter can render headers
 * among the records.
 */
package com.galviza.jalrevo.core.bean.bill;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galviza.jalrevo.core.bean.CommonResult;

import java.io.Serializable;
import java.util.List;

public class TransHistoryRsp extends CommonResult{
    public DataBean data;

    public static class DataBean {
        public int curPage;
        public List<ListBean> list;
        public int pageSize;
        public int total;
        public int totalPage;

        /**
         * Serializable lets a row go through Java serialization; every field here is a primitive
         * or a String.
         */
        public static class ListBean implements Serializable, MultiItemEntity {

            public static final int ITEM_TYPE_NORMAL = 0;
            public static final int ITEM_TYPE_TITLE = 1;
            public String title;
            /**
             * Starts at ITEM_TYPE_NORMAL; getItemType passes it to the adapter unchanged.
             */
            public int itemType = 0;
            public long amount;
            public int businessType;
            public long createTime;
            public String displayAmount;
            public String orderNo;
            public String transTypeDesc;
            public String subTransTypeCode;
            public String orderStatus;
            public String iconUrl;
            public String redirect;
            public int payerAccountType;
            public String merchantNo;
            public long updateTime;

            public String companyIconUrl;//手机公司图标

            public long inComeAmount;
            public long payOutAmount;
            public String transType;


            @Override
            public int getItemType() {
                return itemType;
            }

            /**
             * True only when itemType is 1. A value of 0, or any other value such as 2, counts as
             * a record row.
             */
            public boolean isHeader(){
                return itemType == ITEM_TYPE_TITLE;
            }
        }

    }
}
