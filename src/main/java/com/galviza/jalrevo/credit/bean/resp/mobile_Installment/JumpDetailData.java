package com.galviza.jalrevo.credit.bean.resp.mobile_Installment;

/**
 * Every field is a nullable String, and icon and image each have a dark-mode counterpart ending in
 * Dark.
 */
public class JumpDetailData {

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
     * 副文案
     */
    public String description;

    /**
     * 跳转类型
     */
    public String jumpType;

    /**
     * 跳转路径
     */
    public String jumpPath;

    /**
     * 跳转参数
     */
    public String jumpParams;

    /**
     * 占位图
     */
    public String image;

    /**
     * 占位图 暗黑
     */
    public String imageDark;
}
