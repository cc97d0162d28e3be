/*
 * Night-mode preset for the product info change card, written as a subclass that fills its
 * inherited style fields with fixed values. Kotlin runs the ProductInfoChangeStyleConfig
 * constructor before this init block, so these assignments replace any defaults the parent gives
 * the same fields. The settings cover a dark card background, white and grey text, a purple locate
 * badge and two icon sizes. All values are ready once the object is constructed.
 */
package com.galviza.jalrevo.credit.bean.style.local.night

import com.galviza.jalrevo.core.bean.style_config.BaseStyleConfig
import com.galviza.jalrevo.core.bean.style_config.CornerRadius
import com.galviza.jalrevo.core.bean.style_config.TextStyleConfig
import com.galviza.jalrevo.credit.bean.style.ProductInfoChangeStyleConfig

class ProductInfoChangeStyleConfigNightLocal : ProductInfoChangeStyleConfig() {

    /**
     * Every field here is assigned a new object, so no style instance is shared with the parent or
     * with other presets.
     */
    init {
        // 黑色模式
        productInfoChangeBg =
            BaseStyleConfig().apply {
                bgColor = "#1e1e1e"
                cornerRadius = CornerRadius().apply {
                    topLeft = 12
                    topRight = 12
                    bottomLeft = 12
                    bottomRight = 12
                }
            }

        productInfoTitle =
            TextStyleConfig().apply {
                textColor = "#ffffff"
                textSize = 14f
            }

        productInfoSubTitle =
            TextStyleConfig().apply {
                textColor = "#9ca2aa"
                textSize = 12f
            }

        productInfoLocateBg =
            BaseStyleConfig().apply {
                bgColor = "#875cff"
                height = 16f
                width = 62f
                // The corner radius of 16 equals the badge height of 16, so each corner rounds
                // across the badge's full height.
                cornerRadius = CornerRadius().apply {
                    topLeft = 16
                    topRight = 16
                    bottomLeft = 16
                    bottomRight = 16
                }
            }

        productInfoLocateText =
            TextStyleConfig().apply {
                textColor = "#ffffff"
                textSize = 12f
            }

        // Only a 16 by 16 size is set here, with no background color; this matches the height of
        // the locate badge.
        productInfoTitleImageIcon =
            BaseStyleConfig().apply {
                height = 16f
                width = 16f
            }

        productInfoActiveImageIcon =
            BaseStyleConfig().apply {
                height = 16f
                width = 16f
            }

    }

}
