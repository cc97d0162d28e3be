/*
 * Holds the same three nullable theme-info lists as Dark.
 */
package com.galviza.jalrevo.credit.bean

class Light(
    @JvmField val productThemeInfo: MutableList<ProductThemeInfo>?,
    @JvmField val outstandingThemeInfo: MutableList<OutstandingThemeInfo>?,
    @JvmField val kingkongThemeInfo: MutableList<KingkongThemeInfo>?,
)
