package com.galviza.jalrevo.main.export.bean.rsp;

/**
 * The wealth product recommended on the home page; jumpAndroidUrl is the link its card opens.
 */
public class HomeWealthProductRsp {
    public String jumpAndroidUrl;
}
