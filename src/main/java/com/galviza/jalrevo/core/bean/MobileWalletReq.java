package com.galviza.jalrevo.core.bean;

/**
 * 查询某国可用的移动钱包
 */
public class MobileWalletReq {

    private String countryCode;
    // 查询类型，未设置时不传
    private Integer queryType;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Integer getQueryType() {
        return queryType;
    }

    public void setQueryType(Integer queryType) {
        this.queryType = queryType;
    }
}
