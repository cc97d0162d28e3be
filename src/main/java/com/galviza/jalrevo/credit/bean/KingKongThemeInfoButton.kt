/*
 * Button styling with every field required. bgColor is a list of color strings rather than a
 * single value.
 */
package com.galviza.jalrevo.credit.bean

import com.galviza.jalrevo.core.bean.style_config.CornerRadius

class KingKongThemeInfoButton(
    @JvmField val bgColor: MutableList<String>,
    @JvmField val cornerRadius: CornerRadius,
    @JvmField val size: Size,
    @JvmField val titleColor: String,
    @JvmField val titleFont: TitleFont
)
