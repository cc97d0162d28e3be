package com.galviza.jalrevo.core.bean.message;

/**
 * Event carrying a third-party merchant payment result (as JSON) back to the merchant page.
 */
public class TPMerchantPaymentMsg {
    private final String resultMsg;

    public TPMerchantPaymentMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
