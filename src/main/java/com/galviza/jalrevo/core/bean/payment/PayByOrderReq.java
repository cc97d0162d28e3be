/*
 * Request body for paying an order: amount, fee, payer wallet, bank and card details, and coupon
 * and discount fields. The constructor sets deviceInformation to the JSON of a new
 * DeviceInformation and sets metaInfo to "1". It then tries to set marketExtInfo to the JSON of
 * the AppsFlyer ID. Both JSON steps cast HandlerWrapper's target to Gson, so a target that is not
 * a Gson makes construction throw at the first step.
 */
package com.galviza.jalrevo.core.bean.payment;

import app.util.HandlerWrapper;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.BankCardExtInfo;
import com.galviza.jalrevo.core.bean.DeviceInformation;

import java.io.Serializable;

public class PayByOrderReq implements Serializable {
    public String orderNo;// 订单号
    public String transType;//业务类型
    public long amount;
    public long fee;
    public String orderType;

    public String walletPhone;
    public String walletChannel;

    public String payerBankCode;
    public String payerBankName;
    public String payerBankAccountNo;
    public String payerAccountId;

    public String payerCardNo;
    public String payerCardPin;
    public String payerCardCvv;
    public String payerCardExpiryMon;
    public String payerCardExpiryYear;
    public String receiveType;
    public int payType;


    public String receiveAccountId;
    public int reUseable;

    /**
     * A boxed Long, so null (no coupon) and 0 are different values.
     */
    public Long couponId;

    public String bankName;

    public String cacheKey;

    public String payerMessage;

    public String bankUrl; //channelToken


    public String currency;

    public String installmentId;

    /**
     * It is private and assigned only in the constructor, so every instance carries the device
     * data taken at construction time.
     */
    private String deviceInformation;// 设备信息
    private String metaInfo; //attach扩展信息
    public String marketExtInfo;//其他保留信息
    public Long businessDiscountAmount;   // 平台给予的优惠金额
    public int buyEarlyRefundByTime; //提前还款判断参数
    public BankCardExtInfo bankCardExtInfo;

    public String id;

    public PayByOrderReq() {
        HandlerWrapper handlerWrapper = HandlerWrapper.getInstance();

        DeviceInformation device = new DeviceInformation();

        // This step is outside the try block, so a failure here escapes from the constructor.
        deviceInformation = ((Gson) handlerWrapper.target).toJson(device);

        metaInfo = "1";

        // Any failure in the AppsFlyer lookup or the JSON step is swallowed. marketExtInfo then
        // stays null and the request is still built.
        try {
            MarketExtInfoBean marketExtInfoBean = new MarketExtInfoBean();
            marketExtInfoBean.appsflyerID =
                    AppsFlyerLib.getInstance().getAppsFlyerUID(BaseApplication.get());

            marketExtInfo = ((Gson) HandlerWrapper.getInstance().target).toJson(marketExtInfoBean);
        } catch (Exception e) {
        }
    }
}
