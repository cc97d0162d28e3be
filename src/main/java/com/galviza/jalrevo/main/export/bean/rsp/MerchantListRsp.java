/*
 * One merchant list entry: a name, a logo URL and a merchant number.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

public class MerchantListRsp {

    public String merchantName;
    public String businessLogoUrl;
    public String merchantNo;
}
