package com.galviza.jalrevo.send_money.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.util.List;

/**
 * The open vouchers of the user: money requests to pay (businessType 5) and transfers to collect
 * (businessType 4), each until its expireTime.
 */
public class QueryVoucherResp extends CommonResult {

    public List<Voucher> data;

    public static class Voucher {
        public String orderId;
        public int businessType;
        /** 单位: 分 */
        public long amount;
        public long expireTime;
        public String senderNickname;
        public String senderHeadImage;
        public String senderRemark;
        public String recipientNickname;
        public String recipientPhone;
        public String recipientHeadImage;
        public String recipientRemark;

        public int getBusinessType() {
            return businessType;
        }
    }
}
