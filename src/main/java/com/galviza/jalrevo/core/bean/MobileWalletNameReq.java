package com.galviza.jalrevo.core.bean;

/**
 * 查询移动钱包账户名
 */
public class MobileWalletNameReq {

    // 钱包渠道（运营商代码）
    public String walletChannel;
    public String mobile;

    public String getWalletChannel() {
        return walletChannel;
    }

    public void setWalletChannel(String walletChannel) {
        this.walletChannel = walletChannel;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
