package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

/**
 * Pending vouchers, money requests and lucky money for the member. orderType "1", "2" or "3"
 * tells which; amount is in minor units and expireTime a millisecond timestamp.
 */
public class VoucherAndLuckyMoneyListRsp extends CommonResult {

    public List<DataBean> data;

    public static class DataBean {
        private String orderNo;
        private String orderType;
        private long amount;
        private long expireTime;
        private String senderNickname;
        private String senderRemark;
        private String senderHeadImage;
        /** The request-money side: the one asked to pay, as the requester named them. */
        public String recevierNickName;
        public String recevierRemark;
        public String recevierImage;
        public String recipientPhone;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public long getAmount() {
            return amount;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getSenderNickname() {
            return senderNickname;
        }

        public void setSenderNickname(String senderNickname) {
            this.senderNickname = senderNickname;
        }

        public String getSenderRemark() {
            return senderRemark;
        }

        public void setSenderRemark(String senderRemark) {
            this.senderRemark = senderRemark;
        }

        public String getSenderHeadImage() {
            return senderHeadImage;
        }

        public void setSenderHeadImage(String senderHeadImage) {
            this.senderHeadImage = senderHeadImage;
        }
    }
}
