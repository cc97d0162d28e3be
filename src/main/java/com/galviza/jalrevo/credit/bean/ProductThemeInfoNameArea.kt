/*
 * Holds the style settings for a product name area: title and subtitle colors paired with
 * TitleFont styles, an icon size, and nested top, quota-raise, overdue and tag sections. Every
 * field is nullable, so an absent setting arrives as null.
 */
package com.galviza.jalrevo.credit.bean

class ProductThemeInfoNameArea(
    @JvmField
    val remark: String?,
    /**
     * 产品信息尺寸
     */
    @JvmField
    val productIconSize: IconSize?,
    /**
     * 实际可提现金额标题文字的颜色
     */
    @JvmField
    val productTitleColor: String?,
    /**
     * 实际可提现金额标题文字的样式
     */
    @JvmField
    val productTitleFont: TitleFont?,
    /**
     * 顶部信息
     */
    @JvmField
    val topArea: TopArea?,
    /**
     * 产品标签颜色（文字信息）
     */
    @JvmField
    val productSubTitleColor: String?,
    /**
     * 产品标签样式（文字信息）
     */
    @JvmField
    val productSubTitleFont: TitleFont?,
    /**
     * 提额信息
     */
    @JvmField
    val extraInfo: ExtraThemeInfo?,
    /**
     * 逾期信息
     */
    @JvmField
    val overdueArea:OverdueArea?,
    /**
     * 标签信息
     */
    @JvmField
    val tag:ExtraTagArea?,
){

}
