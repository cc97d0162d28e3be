/*
 * Card styling: background color or image, corner radius, integer height and icon size, all
 * required.
 */
package com.galviza.jalrevo.credit.bean

import com.galviza.jalrevo.core.bean.style_config.CornerRadius

class KingKongThemeInfoCard(
    @JvmField val bgColor: String,
    @JvmField val bgImage: String,
    @JvmField val cornerRadius: CornerRadius,
    @JvmField val height: Int,
    @JvmField val iconSize: IconSize,
)
