/*
 * Holds nullable style settings for a product info change block: its background, a locate
 * background and text, a title with an image icon, a subtitle and an active image icon.
 */
package com.galviza.jalrevo.credit.bean.style

import com.galviza.jalrevo.core.bean.style_config.BaseStyleConfig
import com.galviza.jalrevo.core.bean.style_config.TextStyleConfig

import kotlin.jvm.JvmField

open class ProductInfoChangeStyleConfig {
    @JvmField
    var productInfoChangeBg: BaseStyleConfig? = null

    var productInfoLocateBg: BaseStyleConfig? = null

    @JvmField
    var productInfoLocateText: TextStyleConfig? = null

    @JvmField
    var productInfoTitle: TextStyleConfig? = null

    @JvmField
    var productInfoTitleImageIcon: BaseStyleConfig? = null

    @JvmField
    var productInfoSubTitle: TextStyleConfig? = null

    @JvmField
    var productInfoActiveImageIcon: BaseStyleConfig? = null
}
