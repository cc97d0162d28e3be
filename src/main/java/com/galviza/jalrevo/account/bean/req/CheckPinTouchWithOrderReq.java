/*
 * Pairs an order number with the chosen check-method flag and the value to check.
 */
package com.galviza.jalrevo.account.bean.req;

public class CheckPinTouchWithOrderReq {

    public String orderNo;
    //验证方式
    public String payPinOrTouchFlag;
    //检验参数
    public String payPinOrTouch;

}
