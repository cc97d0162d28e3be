/*
 * Combines the required button, card and text styles with a style string.
 */
package com.galviza.jalrevo.credit.bean

class KingkongThemeInfo(
    @JvmField val button: KingKongThemeInfoButton,
    @JvmField val card: KingKongThemeInfoCard,
    @JvmField val text: KingKongThemeInfoText,
    @JvmField val style: String,
)
