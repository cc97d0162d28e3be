/*
 * Describes a tag's style: its height, icon size, title color, title font and background image
 * string.
 */
package com.galviza.jalrevo.credit.bean

class Tag(
    @JvmField
    val height:Int?,
    @JvmField
    val iconSize: IconSize?,
    @JvmField
    val titleColor: String?,
    @JvmField
    val titleFont: TitleFont?,
    @JvmField
    val bgImage: String?
)
