package com.galviza.jalrevo.credit.bean

import kotlin.jvm.JvmField

/**
 * Bundles a product card's theme by area under a style string, each part nullable; the button and
 * card parts apply themselves to views.
 */
class ProductThemeInfo(
    @JvmField val style: String?,
    @JvmField val button: ProductThemeInfoButton?,
    @JvmField val card: ProductThemeInfoCard?,
    @JvmField val text: ProductThemeInfoText?,
    @JvmField val nameArea: ProductThemeInfoNameArea?,
    @JvmField val extraInfo: ExtraThemeInfo?,
    @JvmField val couponArea: CouponThemeInfo?,
)
