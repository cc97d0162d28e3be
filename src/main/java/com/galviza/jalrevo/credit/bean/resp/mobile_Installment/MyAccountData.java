package com.galviza.jalrevo.credit.bean.resp.mobile_Installment;

/**
 * Same icon, title and placeholder fields as JumpDetailData, but with no jump fields.
 */
public class MyAccountData {

    /**
     * 图标
     */
    public String icon;

    /**
     * 图标 暗黑
     */
    public String iconDark;

    /**
     * 标题
     */
    public String title;

    /**
     * 占位图
     */
    public String image;

    /**
     * 占位图 暗黑
     */
    public String imageDark;
}
