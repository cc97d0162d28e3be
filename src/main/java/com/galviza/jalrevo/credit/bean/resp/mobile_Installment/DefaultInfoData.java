/*
 * Plain holder of public fields, mostly Strings, with a light and a dark variant for each image.
 * It has no methods, so every field stays null until a caller sets it.
 */
package com.galviza.jalrevo.credit.bean.resp.mobile_Installment;

public class DefaultInfoData {

    /**
     * 样式
     */
    public String itemStyle;

    /**
     * A boxed Integer, so it can be null when no value is set, which a primitive int could not be.
     */
    public Integer itemLayoutType;

    /**
     * 说明文案图
     */
    public String descriptionImage;

    /**
     * 说明文案图 暗黑
     */
    public String descriptionImageDark;

    /**
     * 客服热线图
     */
    public String customerServiceImage;

    /**
     * 客服热线图 暗黑
     */
    public String customerServiceImageDark;

    /**
     * 客服电话
     */
    public String customerServicePhone;

    /**
     * 客服电话图
     */
    public String phoneImage;

    /**
     * 客服电话图 暗黑
     */
    public String phoneImageDark;

}
