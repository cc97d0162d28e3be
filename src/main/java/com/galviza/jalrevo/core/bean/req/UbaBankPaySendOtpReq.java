/*
 * Request whose only field, reference, is supplied by the constructor.
 */
package com.galviza.jalrevo.core.bean.req;

public class UbaBankPaySendOtpReq {
    public UbaBankPaySendOtpReq(String reference) {
        this.reference = reference;
    }

    public String reference;
}
