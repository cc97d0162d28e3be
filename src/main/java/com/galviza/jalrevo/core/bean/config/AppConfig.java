package com.galviza.jalrevo.core.bean.config;

/**
 * 服务端下发的功能开关，缓存为 JSON
 */
public class AppConfig {

    public boolean featureUssdPayment;
    public boolean featureWhatsAppOtp;
    public boolean featureWhatsAppLoginOtp;
    public boolean featureUSSDAppOtp;
}
