package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

import java.io.Serializable;

/**
 * Serializable together with DataBean; any new nested type must also be Serializable or
 * serialization fails.
 */
public class BuyEarlyRefundOrderDetailRsp extends CommonResult implements Serializable {

    /**
     * data : {"id":24,"memberId":"888888888888888888","payId":"3298302000000032","transactionId":"888888888888888888","orderNo":"w001993021556885696888888","memberName":"aa bb cc dd","cardNo":"<encrypted card no>","bankName":null,"bankUrl":null,"amount":1111111100,"remark":null,"status":1,"statusDesc":null,"createTime":1554798421000,"updateTime":1554798421000,"beginTime":1554723886817,"endTime":1555001175000}
     */

    public DataBean data;

    public static class DataBean implements Serializable {
        /**
         * id : 24
         * memberId : 888888888888888888
         * payId : 3298302000000032
         * transactionId : 888888888888888888
         * orderNo : w001993021556885696888888
         * memberName : aa bb cc dd
         * cardNo : <encrypted card no>
         * bankName : null
         * bankUrl : null
         * amount : 1111111100
         * remark : null
         * status : 1
         * statusDesc : null
         * createTime : 1554798421000
         * updateTime : 1554798421000
         * beginTime : 1554723886817
         * endTime : 1555001175000
         */

        public int id;
        public String memberId;
        public String payId;
        public String transactionId;
        public String orderNo;
        public String memberName;
        public String cardNo;
        public String bankName;
        public String bankUrl;
        public long amount;
        public String remark;
        /**
         * status is a primitive int, so an absent status reads 0.
         */
        public int status;
        public String statusDesc;
        /**
         * Times are long because millisecond values such as 1554798421000 exceed Integer.MAX_VALUE
         * (2147483647).
         */
        public long createTime;
        public long updateTime;
        public long beginTime;
        public long endTime;
        public int payerAccountType;//付款主体
        public String payerCardNo;//付款卡号
        public String payTypeName;//支付类型文字描述
        public String subPayId;//子收银台id
        public String payRouteId;//支付路线id
    }
}
