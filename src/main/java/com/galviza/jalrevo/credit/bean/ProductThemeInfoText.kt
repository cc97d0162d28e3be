/*
 * Groups the text styles for one product theme, pairing a color string with a TitleFont for each
 * text role: amount title, amount, title, subtitle and secondary subtitle, quota-raise title and
 * subtitle, and rate unit. It also carries an amount icon URL and an extra icon size.
 */
package com.galviza.jalrevo.credit.bean

/**
 * No parameter has a default, so every argument must be passed, using null where a setting is
 * absent. Colors stay raw strings here, while TitleFont.applyTheme turns its own color string into
 * a color int through hexToColorInt.
 */
class ProductThemeInfoText(
    @JvmField
    val remark: String?,
    /**
     * 顶部金额标题文字的样式（文字信息）
     */
    @JvmField
    val amountTitleFont: TitleFont?,
    /**
     * 顶部金额标题文字的颜色(文字信息)
     */
    @JvmField
    val amountTitleColor: String?,
    /**
     * 顶部金额文字的样式（文字信息）
     */
    @JvmField
    val amountFont: TitleFont?,
    /**
     * 顶部金额文字的颜色(文字信息)
     */
    @JvmField
    val amountColor: String?,
    /**
     * 顶部金额图标原始图片Url
     */
    @JvmField
    val amountIconUrl: String?,
    /**
     * 副标题字体颜色(文字信息)
     */
    @JvmField
    val subTitleColor: String?,
    /**
     * 副标题辅助字体颜色(文字信息)
     */
    @JvmField
    val subTitleColor2: String?,
    /**
     * 副标题字体样式(文字信息)
     */
    @JvmField
    val subTitleFont: TitleFont?,
    /**
     * 副标题辅助字体样式(文字信息)
     */
    @JvmField
    val subTitleFont2: TitleFont?,
    /**
     * 标题字体颜色(文字信息)
     */
    @JvmField
    val titleColor: String?,
    /**
     * 标题字体样式(文字信息)
     */
    @JvmField
    val titleFont: TitleFont?,
    /**
     * 提额金额标题的字体颜色(文字信息)
     * 例如：(限时)提升至
     */
    @JvmField
    val extraTitleColor: String?,
    /**
     * 提额金额标题的字体样式(文字信息)
     * 例如：(限时)提升至
     */
    @JvmField
    val extraTitleFont: TitleFont?,
    /**
     * 提额金额副标题的字体颜色(文字信息)
     * 例如：(息费优惠2.55%+0.00/天)
     */
    @JvmField
    val extraSubTitleColor: String?,
    /**
     * 提额金额副标题的字体样式(文字信息)
     * 例如：(息费优惠2.55%+0.00/天)
     */
    @JvmField
    val extraSubTitleFont: TitleFont?,
    /**
     * 利率单位字体颜色(文字信息)
     * 例如：息费 2.48% + 60/天中的/天
     */
    @JvmField
    val unitTitleColor: String?,
    /**
     * 利率单位字体样式(文字信息)
     * 例如：息费 2.48% + 60/天中的/天
     */
    @JvmField
    val unitTitleFont: TitleFont?,
    /**
     * 额外图标的尺寸
     */
    @JvmField
    val extraIconSize: IconSize?,
){

}
