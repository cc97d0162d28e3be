package com.galviza.jalrevo.core.bean.rsp;

/**
 * The USSD number to dial for recharge-to-cash.
 */
public class R2CUssdDialNoResp {

    public String phone;
}
