package com.galviza.jalrevo.core.bean.req;

import com.galviza.jalrevo.core.base.BaseApplication;

public class PreviewPayInfoV2Req {
    public String customerId;
    public String institutionId;
    public boolean usePayDiscount;//是否使用比率类型的优惠
    public boolean isUseCoupon;//是否使用优惠券抵扣
    public boolean useDiscount;//是否使用代金券抵扣
    public boolean useBonus;//是否使用奖励金抵扣
    public boolean useReturnPoint;//是否使用返点点数抵扣
    public Long productId;//商品ID
    /**
     * orderAmount and coins default to 0, while the boxed productId, couponId and cid may be null.
     */
    public long orderAmount;//金额
    public long coins;
    public Long couponId;//优惠券号ID
    public long couponAmount;//优惠券抵扣金额
    public boolean isRedeemPoint;//是否使用兑现点数
    public String calculationExtInfo;//扩展信息
    public int buyEarlyRefundByTime;//提前返现
    public String orderId;//订单号
    public String ltem;//Biller Item ID (Biller Id传'3'时,此字段不能为空,其它Biller Id传空)
    public String businessPhone;//话费充值业务字段
    public String orderNo;
    public String subTransTypeCode;//子业务类型
    public String transType;//TransType值
    public String createReceiptUrl;
    public Long cid;
    public String payerMemberId;
    public String payeeMemberId;
    public String merchantNo;
    public String biller;//icms,CVR,XQ
    /**
     * 客户类型：ICM_CORPORATE_CODE
     */
    public String payerAccountType;
    /**
     * 默认1是finance渠道 2是创作者
     */
    public String payeeAccountType;
    /**
     * 商品默认交易类型
     */
    public String orderType;
    /**
     * Fixed at "v3", and this class offers no setter to change it.
     */
    private String version = "v3";//版本号,支持v1,v2,v3版本进行运算
    //交易国家码
    private String countryCode = BaseApplication.getCountryLocale();
    //交易币种码
    private String currency = BaseApplication.getCurrency();

}
