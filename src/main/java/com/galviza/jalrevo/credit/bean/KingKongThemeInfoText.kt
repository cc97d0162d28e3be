/*
 * Holds a required title color string and TitleFont for kingkong text.
 */
package com.galviza.jalrevo.credit.bean

class KingKongThemeInfoText(
    @JvmField val titleColor: String,
    @JvmField val titleFont: TitleFont
)
