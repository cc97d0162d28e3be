/*
 * Fills in the colors, sizes and corner radii for the style properties inherited from
 * ProductInfoChangeStyleConfig, all in an init block that runs after the parent constructor. Every
 * style and CornerRadius is a new object.
 */
package com.galviza.jalrevo.credit.bean.style.local.light

import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.style_config.BaseStyleConfig
import com.galviza.jalrevo.core.bean.style_config.CornerRadius
import com.galviza.jalrevo.core.bean.style_config.TextStyleConfig
import com.galviza.jalrevo.credit.bean.style.ProductInfoChangeStyleConfig

class ProductInfoChangeStyleConfigLocal: ProductInfoChangeStyleConfig() {
    init {
        productInfoChangeBg = ScreenHelpers.newBgStyle("#ffffff").apply {
            cornerRadius = CornerRadius().apply {
                topLeft = 12
                topRight = 12
                bottomLeft = 12
                bottomRight = 12
            }
        }
        productInfoTitle = ScreenHelpers.newTextStyle("#202046").apply {
            textSize = 14f
        }
        productInfoSubTitle = ScreenHelpers.newTextStyle("#6F7B85").apply {
            textSize = 12f
        }

        // The locate badge has a fixed height of 16 and width of 62, and its corner radius of 16
        // on each corner equals its height.
        productInfoLocateBg = ScreenHelpers.newBgStyle("#6a35ff").apply {
            height = 16f
            width = 62f
            cornerRadius = CornerRadius().apply {
                topLeft = 16
                topRight = 16
                bottomLeft = 16
                bottomRight = 16
            }
        }
        // Only the color and size are set, so every other field keeps the defaults of a new
        // TextStyleConfig.
        productInfoLocateText = TextStyleConfig().apply {
            textColor = "#ffffff"
            textSize = 12f
        }
        // The title and active icons are separate 16 by 16 objects, so resizing one does not
        // resize the other.
        productInfoTitleImageIcon = BaseStyleConfig().apply {
            height = 16f
            width = 16f
        }
        productInfoActiveImageIcon = BaseStyleConfig().apply {
            height = 16f
            width = 16f
        }
    }
}
