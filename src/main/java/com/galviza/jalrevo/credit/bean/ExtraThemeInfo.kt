/*
 * Describes a themed row: height, icon size and URL, title styling, background, corner radius, and
 * an optional ExtraTagArea tag.
 */
package com.galviza.jalrevo.credit.bean

import com.galviza.jalrevo.core.bean.style_config.CornerRadius

class ExtraThemeInfo(
    @JvmField val remark: String?,
    @JvmField val height: Int?,
    @JvmField val iconSize: IconSize?,
    @JvmField val titleColor: String?,
    @JvmField val titleFont: TitleFont?,
    @JvmField val iconUrl: String?,
    @JvmField val bgColor: String?,
    @JvmField val cornerRadius: CornerRadius?,
    @JvmField val tag: ExtraTagArea?,
)
