/*
 * Holds four boolean switches, each with a getter and a setter that store and return it unchanged.
 * A switch that is never set reads false, the same as an explicit false.
 */
package com.galviza.jalrevo.account.bean.rsp;

public class SettingSwitchRsp {

    private boolean showGuardian;// 是否展示 guardian相关入口
    private boolean showLoginAuthorization;//是否展示显示多设备登录相关
    private boolean showMerchants;//是否展示显示商户账号相关
    private boolean showTeen;//是否展示显示Teen


    /**
     * The getters use the is prefix that boolean bean properties take, not get.
     */
    public boolean isShowGuardian() {
        return showGuardian;
    }

    public boolean isShowLoginAuthorization() {
        return showLoginAuthorization;
    }

    public boolean isShowMerchants() {
        return showMerchants;
    }

    public boolean isShowTeen() {
        return showTeen;
    }

    public void setShowGuardian(boolean showGuardian) {
        this.showGuardian = showGuardian;
    }

    public void setShowLoginAuthorization(boolean showLoginAuthorization) {
        this.showLoginAuthorization = showLoginAuthorization;
    }

    public void setShowMerchants(boolean showMerchants) {
        this.showMerchants = showMerchants;
    }

    public void setShowTeen(boolean showTeen) {
        this.showTeen = showTeen;
    }
}
