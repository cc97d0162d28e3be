/*
 * Response wrapper whose data holds one order's status, amounts, timestamps, payer card and help
 * links. The nested bean's isPending folds the numeric status into a single pending flag.
 */
package com.galviza.jalrevo.teller.bean;

import com.galviza.jalrevo.core.bean.CommonResult;

public class AgentOrderDetailRsp extends CommonResult {

    public DataBean data;

    /**
     * Plain holder: every field is public and mutable.
     */
    public static class DataBean {
        //订单编号
        public String orderNo;
        //订单状态 0-待完成订单 1-完成 2-失败 3-审核中 4-退款审核中
        public int orderStatus;
        public String errorMessage;
        //交易支付渠道icon
        public String icon;
        //交易渠道名称
        public String bankName;
        //订单业务类型
        public String businessTransType;
        public String businessTransTypeName;
        //支付类型 pp-pp支付渠道编码
        public String transType;
        //交易额
        public long businessAmount;
        //交易总额
        public long totalAmount;
        //税
        public long withholdingTax;
        public long settlementDate;

        //扩日志id
        public String payId;
        //支付完成时间
        public long payTime;
        //订单完成时间
        public long completeTime;
        //卡号
        public String payerCardNo;

        //状态描述
        public String orderStatusDesc;
        //问题反馈
        public String feedbackLink;
        //更多帮助
        public String faqLink;
        //0 对公 1:对私
        public int payeeAccountType;

        /**
         * True for statuses 0, 3 and 4, and false for 1, 2 or any other number. For example,
         * orderStatus 3 gives true and orderStatus 2 gives false.
         */
        public boolean isPending(){
            return orderStatus == 0 || orderStatus == 3 || orderStatus == 4;
        }
    }
}
