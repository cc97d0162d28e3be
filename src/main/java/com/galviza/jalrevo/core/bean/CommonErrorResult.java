package com.galviza.jalrevo.core.bean;

/**
 * 通用错误弹窗配置。strategy 决定弹窗形式（1 可取消、2 带忽略按钮，其它见调用方）；
 * showCount 为每日最多弹出次数，showInterval 为两次弹出的最小间隔（分钟）。
 */
public class CommonErrorResult {

    public int strategy;
    public int showCount;
    public int showInterval;
    public String title;
    public String message;
    public String ignoreBtnText;
    public String ignoreBtnAndroidLink;
    public String jumpBtnText;
    public String jumpBtnAndroidLink;
    // 强制跳转的链接
    public String androidForceJumpLink;
}
