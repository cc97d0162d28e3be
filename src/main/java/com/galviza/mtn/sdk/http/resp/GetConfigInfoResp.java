/*
 * Platform config response with a country code, merchant name, two agreement URLs and a list of
 * banks. Each bank has a code, name, logo and background color.
 */
package com.galviza.mtn.sdk.http.resp;

import java.util.List;

public class GetConfigInfoResp extends CommonResult {
    public DataBean data;

    public static class DataBean{
        public String countryCode;
        public String merchantName;
        public String agreeUrl;
        public String agreeUrlOperator;
        public List<BankBean> bankList;
    }

    public static class BankBean{
        public String bankCode;
        public String bankName;
        public String logo;
        public String bgColor;
    }
}
