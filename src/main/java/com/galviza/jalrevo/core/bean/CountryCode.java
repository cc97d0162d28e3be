package com.galviza.jalrevo.core.bean;

/**
 * 国家区号信息
 */
public class CountryCode {

    public static class CountriesBean {
        // 英文名
        public String en;
        // 中文名
        public String zh;
        // 国家代码，如 NG
        public String locale;
        // 币种，如 NGN
        public String currency;
        // 币种符号
        public String currencySymbol;
        // 电话区号，如 234
        public int code;

        public CountriesBean() {
        }

        public CountriesBean(String en, String zh, String locale, String currency, String currencySymbol, int code) {
            this.en = en;
            this.zh = zh;
            this.locale = locale;
            this.currency = currency;
            this.currencySymbol = currencySymbol;
            this.code = code;
        }
    }
}
