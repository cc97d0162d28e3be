/*
 * Holds text styling for amounts, quota-raise titles, subtitles and titles, with colors as
 * strings, fonts as TitleFont and an amount icon URL. Every field has the same name as one in
 * ProductThemeInfoText, so this is a subset of those fields, and each may be null.
 */
package com.galviza.jalrevo.credit.bean

class Text(
    @JvmField
    val amountColor: String?,
    //顶部金额图标原始图片Url
    @JvmField
    val amountIconUrl: String?,
    //顶部金额文字的样式（文字信息）
    @JvmField
    val amountFont: TitleFont?,
    //提额金额标题的字体颜色(文字信息)
    //例如：(限时)提升至
    @JvmField
    val extraTitleColor: String?,
    //提额金额标题的字体样式(文字信息)
    //例如：(限时)提升至
    @JvmField
    val extraTitleFont: TitleFont?,
    //副标题字体颜色(文字信息)
    @JvmField
    val subTitleColor: String?,
    //副标题辅助字体颜色(文字信息)
    @JvmField
    val subTitleColor2: String?,
    //副标题字体样式(文字信息)
    @JvmField
    val subTitleFont: TitleFont?,
    //副标题辅助字体样式(文字信息)
    @JvmField
    val subTitleFont2: TitleFont?,
    @JvmField
    val titleColor: String?,
    //顶部金额标题文字的样式（文字信息）
    @JvmField
    val titleFont: TitleFont?
)
