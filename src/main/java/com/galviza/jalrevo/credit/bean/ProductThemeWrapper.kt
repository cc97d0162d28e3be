/*
 * Pairs the light-theme and dark-theme ProductThemeInfo for a product, and either one may be null.
 */
package com.galviza.jalrevo.credit.bean

class ProductThemeWrapper(
    /**
     * 常规模式（亮色皮肤）产品信息
     */
    @JvmField
    val lightTheme: ProductThemeInfo?,
    /**
     * 暗黑模式（夜间皮肤）产品信息
     */
    @JvmField
    val darkTheme: ProductThemeInfo?,
)
