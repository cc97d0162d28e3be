/*
 * Holds the context sent when asking for a customer service URL: the entry point plus optional
 * order details such as type, time, amount, status and order number.
 */
package com.galviza.jalrevo.core.bean.req;

public class GetCustomerServiceUrlReq {

    /**
     * These strings are the values for entryType. entryType has no default, so it stays null until
     * one of them is assigned.
     */
    public static final String ENTER_TYPE_DEFAULT = "default";
    public static final String ENTER_TYPE_SIGNUP = "register"; //注册页
    public static final String ENTER_TYPE_LOGIN = "login"; //登录页
    public static final String ENTER_TYPE_HOME = "home";
    public static final String ENTER_TYPE_PAY_SHOP = "payshop";
    public static final String ENTER_TYPE_PALM_ZONE = "palmzone";
    public static final String ENTER_TYPE_HOME_ME = "me";
    public static final String ENTER_TYPE_QRCODE = "qrcode";
    public static final String ENTER_TYPE_SAVING = "saving";
    public static final String ENTER_TYPE_SAVING_V2 = "fixedsavings";//定期放贷V2
    public static final String ENTER_TYPE_CASHBOX = "cashbox";//放贷V3
    public static final String ENTER_TYPE_FLEXI = "flexihome";//灵活存贷
    public static final String ENTER_TYPE_FLEXI_ORDER = "flexiorder";//灵活存贷
    public static final String ENTER_TYPE_MY_STORE = "mystorehome";//店铺首页
    public static final String ENTER_TYPE_ORDER_DETAIL = "order";//订单详情页
    public static final String ENTER_TYPE_AIRTIME_GROUP_PURCHASE = "orderresult";//拼团系统订单-成功/失败
    public String transType;
    /**
     * time and amount are longs, so they stay 0 when no order details are filled in.
     */
    public long time;
    public long amount;
    public String orderStatusDesc;
    public String transTypeDesc;
    public String orderNumber;
    public String entryType;//H5页面选择的枚举值


}
