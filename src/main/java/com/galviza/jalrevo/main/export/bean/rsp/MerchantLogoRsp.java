/*
 * A merchant name with its business logo URL, without the merchant number.
 */
package com.galviza.jalrevo.main.export.bean.rsp;

public class MerchantLogoRsp {
    public String merchantName;
    public String businessLogoUrl;
}
