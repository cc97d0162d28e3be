/*
 * Response wrapper whose data carries the order number, payment ids and route, status and verify
 * codes, and channel values such as outstanding balance and its tips.
 */
package com.galviza.jalrevo.teller.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * 创建订单response
 */
public class CreateTellerOrderRsp extends CommonResult {
    public DataBean data;

    /**
     * Fields are public and mutable. The int codes payStatus, verifyMethod and orderStatus have
     * values that are not defined in this class.
     */
    public static class DataBean {

        public String fullName;//名称
        public String address;//地址
        /**
         * 订单No
         */
        public String orderNo;
        /**
         * 支付ID
         */
        public String payId;
        public String subPayId;
        /**
         * 支付渠道ID
         */
        public String payRouteId;
        /**
         * 支付结果状态
         */
        public int payStatus;

        //二次校验方式
        public int verifyMethod;
        //p3地址
        public String url;
        // pds_recharge_record orderNo
        public String orderDesc;

        //订单状态
        public int orderStatus;

        //渠道返回的数据，快速充值
        public String calculationExtInfo;

        //渠道返回的数据，断电展示
        //电费余额
        public long outstanding;
        //充值后余额描述
        public String outstandingTips;

        public String token;

        public String channelTransactionId;

        public String verifyCode;
    }
}
