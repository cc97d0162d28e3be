/*
 * Holds the AppsFlyer ID, which PayByOrderReq turns into JSON for marketExtInfo.
 */
package com.galviza.jalrevo.core.bean.payment;

public class MarketExtInfoBean {
    public String appsflyerID;
}
