/*
 * Request fields for checking or completing a payment: order and pay identifiers, OTP code and
 * reference, card and bank details, and amounts. Several field names match
 * PayByOrderResp.DataBean, for example payId, subPayId, verifyMethod, url, payRouteId, queryMaxSec
 * and token.
 */
package com.galviza.jalrevo.core.bean.payment;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CheckPayReq implements Serializable {

    public String orderNo;// 订单号
    public String channelTransactionId; // 渠道银行交易id,非本平台交易id
    public boolean endFlag;
    public String verifyCode;// otp
    public String orderType; //订单类型
    public String payId;
    public String subPayId;
    public String token;
    public String payRouteId;
    public String bankCardNo;
    public String bankName;
    public String otpReference;//校验otp所需要的

    public String subTransTypeCode;//子业务code
    public int verifyMethod;
    @Expose(deserialize = false)
    public String transType;//业务类型,如:pay,transfer
    /**
     * With both directions off, this field and the three below stay out of JSON in that Gson mode.
     * They are not transient, so Java serialization still keeps them.
     */
    @Expose(deserialize = false, serialize = false)
    public long orderAmount;
    @Expose(deserialize = false, serialize = false)
    public long feeAmount;
    @Expose(deserialize = false, serialize = false)
    public long payAmount;
    @Expose(deserialize = false, serialize = false)
    public boolean showPayAmount;
    public String url;
    public int queryMaxSec;
}
