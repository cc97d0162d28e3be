/*
 * Read-only nullable values; @JvmField makes each a public Java field with no getter.
 */
package com.galviza.jalrevo.credit.bean

class TopArea(
    @JvmField val height: Float?,
    @JvmField val titleColor: String?,
    @JvmField val titleFont: TitleFont?,
    @JvmField val bgImage1: String?,
    @JvmField val bgImage2: String?,
    @JvmField val titleColor1: String?,
    @JvmField val titleColor2: String?
)
