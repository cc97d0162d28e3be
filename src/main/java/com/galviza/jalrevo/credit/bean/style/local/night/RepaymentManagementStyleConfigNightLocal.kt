package com.galviza.jalrevo.credit.bean.style.local.night

import com.galviza.jalrevo.core.bean.style_config.BaseStyleConfig
import com.galviza.jalrevo.core.bean.style_config.CornerRadius
import com.galviza.jalrevo.core.bean.style_config.TextStyleConfig
import com.galviza.jalrevo.credit.bean.style.RepaymentManagementStyleConfig

/**
 * Night-mode repayment card. Background, radius, title and subtitle match
 * ProductInfoChangeStyleConfigNightLocal, so keep them in step.
 */
class RepaymentManagementStyleConfigNightLocal : RepaymentManagementStyleConfig() {
    init {
        /*背景样式配置*/
        setRepaymentManagementInfoBg(
            BaseStyleConfig().apply {
                setBackgroundColor("#1E1E1E")
                cornerRadius = CornerRadius().apply {
                    setTopLeft(12)
                    setTopRight(12)
                    setBottomLeft(12)
                    setBottomRight(12)
                }
            }
        )
        setManagementInfoTitle(
            TextStyleConfig().apply {
                setTextColor("#ffffff")
                setTextSize(14f)
            }
        )
        setManagementInfoSubTitle(
            TextStyleConfig().apply {
                setTextColor("#9ca2aa")
                setTextSize(12f)
            }
        )
        setManagementInfoIcon(
            BaseStyleConfig().apply {
                // The icon box is 54 wide by 42 high, not square, so swapping width and height
                // changes its shape.
                setHeight(42f)
                setWidth(54f)
            }
        )
    }
}
