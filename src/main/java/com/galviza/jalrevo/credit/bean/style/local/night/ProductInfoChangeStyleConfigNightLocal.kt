package com.galviza.jalrevo.credit.bean.style.local.night

import com.galviza.jalrevo.core.bean.style_config.BaseStyleConfig
import com.galviza.jalrevo.core.bean.style_config.CornerRadius
import com.galviza.jalrevo.core.bean.style_config.TextStyleConfig
import com.galviza.jalrevo.credit.bean.style.ProductInfoChangeStyleConfig

/**
 * Night-mode values are set once in init. Card, title and subtitle values match
 * RepaymentManagementStyleConfigNightLocal, so change both together.
 */
class ProductInfoChangeStyleConfigNightLocal : ProductInfoChangeStyleConfig() {

    init {
        // 黑色模式
        setProductInfoChangeBg(
            BaseStyleConfig().apply {
                setBackgroundColor("#1e1e1e")
                cornerRadius = CornerRadius().apply {
                    setTopLeft(12)
                    setTopRight(12)
                    setBottomLeft(12)
                    setBottomRight(12)
                }
            }
        )

        setProductInfoTitle(
            TextStyleConfig().apply {
                setTextColor("#ffffff")
                setTextSize(14f)
            }
        )

        setProductInfoSubTitle(
            TextStyleConfig().apply {
                setTextColor("#9ca2aa")
                setTextSize(12f)
            }
        )

        // The badge is 62 wide by 16 high. Its corner radius of 16 equals the height, so the
        // radius should change with the height.
        setProductInfoLocateBg(
            BaseStyleConfig().apply {
                setBackgroundColor("#875cff")
                setHeight(16f)
                setWidth(62f)
                cornerRadius = CornerRadius().apply {
                    setTopLeft(16)
                    setTopRight(16)
                    setBottomLeft(16)
                    setBottomRight(16)
                }
            }
        )

        setProductInfoLocateText(
            TextStyleConfig().apply {
                setTextColor("#ffffff")
                setTextSize(12f)
            }
        )

        setProductInfoTitleImageIcon(
            BaseStyleConfig().apply {
                setHeight(16f)
                setWidth(16f)
            }
        )

        setProductInfoActiveImageIcon(
            BaseStyleConfig().apply {
                setHeight(16f)
                setWidth(16f)
            }
        )

    }

}
