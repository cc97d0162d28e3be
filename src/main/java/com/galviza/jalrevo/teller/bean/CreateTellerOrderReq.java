package com.galviza.jalrevo.teller.bean;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.base.SingleLiveData;

/**
 * 创建订单请求
 */
@SuppressWarnings({"WeakerAccess"})
public class CreateTellerOrderReq implements SingleLiveData.Params {

    //业务编号
    public String billerId;
    //缴费项编号
    public String paymentItemId;

    public String billerName;
    public String transType;

    public String categoryId;
    //business_type
    public int businessType;
    // True when the order is a renewal; false by default.
    public boolean renewal;

    public String icon;
    //是否验证 判断 近期充值
    public boolean verifyNetwork;
    public String paymentItemName;
    public String customerId;
    public String customerDisplayName;
    public long businessAmount;
    public String referenceId;
    public String fullName;
    public String address;
    //电信商
    public String network;

    // Only 0, 1 and 2 are defined. Left unset, it stays 0, the home entry.
    public int isBuyAgain;//是否从 0-主页入口 1-账单入口 2-收藏入口,

    /**
     * 货币单位
     */
    public String currency = BaseApplication.getCurrency();

    //最低积分单位 1 0.5
    public long loyaltyPoint;
    //支持积分最低金额
    public long loyaltyAmount;

    //需支付金额
    public long payAmount;
    //返点
    public long returnPoint;
    // Like the other amounts here, stays 0 when not set.
    public long debtAmount;

    //数据套餐，数据套餐的itemspulled名称
    public String dataBundleItemName;

    public String outSourceId;
    /**Qt seller_id*/
    public String sourceCategoryId;

    //印花税
    public long payFee;
    //金额
    public long payeeAmount;
    // 业务费用
    public long totalAmount;

    //优惠券id
    public String discountPackageId;

    public String validity;
    // False by default when not set.
    public boolean familyAccountCheck;
    // Entry channel of the order (the page's "channel" argument); null when the page had none.
    public String channel;
}
