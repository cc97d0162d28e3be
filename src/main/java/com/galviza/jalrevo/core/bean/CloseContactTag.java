package com.galviza.jalrevo.core.bean;

/**
 * 常用联系人的分组标签
 */
public class CloseContactTag {

    public String tag;
}
