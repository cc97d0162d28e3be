package com.galviza.jalrevo.send_money.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

/**
 * One page of the transfers between the user and one other account, as a chat: the user's own
 * records (roleType "right") on the right, the other side's on the left.
 */
public class QueryPersonalTransferResp extends CommonResult {

    public Data data;

    public static class Data {
        public int curPage;
        public List<PersonalTransferBean> list;
    }

    public static class PersonalTransferBean implements MultiItemEntity {
        public static final int ITEM_TYPE_RIGHT = 0;
        public static final int ITEM_TYPE_LEFT = 1;

        public String roleType;
        public int businessType;
        /** 单位: 分 */
        public long amount;
        public int orderStatus;
        public String orderStatusDesc;
        public String remark;
        public Long createTime;
        public String targetHeadPortrait;
        /** The user has liked this transfer. */
        public boolean heart;

        @Override
        public int getItemType() {
            return "right".equals(roleType) ? ITEM_TYPE_RIGHT : ITEM_TYPE_LEFT;
        }
    }
}
