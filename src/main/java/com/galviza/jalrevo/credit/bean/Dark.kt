/*
 * Holds three nullable, mutable theme-info lists. Light declares the same three fields.
 */
package com.galviza.jalrevo.credit.bean

class Dark(
    @JvmField val productThemeInfo: MutableList<ProductThemeInfo>?,
    @JvmField val outstandingThemeInfo: MutableList<OutstandingThemeInfo>?,
    @JvmField val kingkongThemeInfo: MutableList<KingkongThemeInfo>?,
)
