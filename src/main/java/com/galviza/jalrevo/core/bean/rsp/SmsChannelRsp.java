package com.galviza.jalrevo.core.bean.rsp;

/**
 * A channel the one-time code can be sent through. type follows SmsActionReq's SEND_TYPE_*
 * values (1 voice, 2 WhatsApp, 3 email, 4 USSD); sender is the number or address it comes from.
 */
public class SmsChannelRsp {

    public int type;
    public String sender;
}
