package com.galviza.jalrevo.core.bean;

/**
 * 移动钱包账户名
 */
public class MobileWalletNameResp extends CommonResult {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
