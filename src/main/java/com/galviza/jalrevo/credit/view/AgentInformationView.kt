/*
 * Renders an agent card from AgentInformationCardData, with a title, an agent-name row and a
 * phone-number row. The layout is inflated into this ConstraintLayout once, at construction. Each
 * bindData call styles the card, then fills the texts and icons. It also makes the dial icon and
 * the number text share one ClickDispatcher.
 */
package com.galviza.jalrevo.credit.view

import app.text.ClickDispatcher

import app.deviceinfo.StyleConfigApplier

import app.util.CommonUtils
import app.device.CommonUtils as StyleConfigLookup

import app.resources7.LayoutIds

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.galviza.jalrevo.credit.bean.resp.mobile_Installment.AgentInformationCardData
import com.galviza.jalrevo.credit.bean.style.AgentInformationStyleConfig
import com.galviza.jalrevo.credit.databinding.CsClPhoneInstallmentAgentInfoLayoutBinding
import com.galviza.jalrevo.custom_view.utils.getDp

class AgentInformationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val binding: CsClPhoneInstallmentAgentInfoLayoutBinding

    init {
        val view = View.inflate(context, LayoutIds.cs_cl_phone_installment_agent_info_layout, this)
        binding = CsClPhoneInstallmentAgentInfoLayoutBinding.bind(view)
        // Padding set here replaces any padding from XML attributes.
        view?.setPadding(
            16.getDp(),
            12.getDp(),
            16.getDp(),
            12.getDp()
        )
    }

    private fun setViewStyleConfig(styleKeyFromCard: String?) {
        // A null or blank key falls back to the fixed default key, so a lookup always runs. For
        // example, an itemStyle of "  " uses CONFIG_AGENT_INFORMATION.
        val styleKey = styleKeyFromCard?.takeIf { it.isNotBlank() } ?: "CONFIG_AGENT_INFORMATION"

        (StyleConfigLookup.getStyleConfigValue(
            styleKey,
            "getAgentInfoStyleConfig",
            AgentInformationStyleConfig::class.java
        ) as? AgentInformationStyleConfig)?.let { styleConfig ->
            binding.apply {
                // 代理信息卡片
                StyleConfigApplier.applyBaseStyle(root, styleConfig.agentInfoBg)

                // 代理信息标题
                StyleConfigApplier.applyStyle(tvAgentInfoTitle, styleConfig.agentInfoTitle)

                // 代理名称标题和内容
                StyleConfigApplier.applyStyle(tvAgentNameTitle, styleConfig.agentInfoNameTitle)
                StyleConfigApplier.applyStyle(tvAgentName, styleConfig.agentInfoName)

                // 电话号码标题
                StyleConfigApplier.applyStyle(tvAgentPhoneNoTitle, styleConfig.agentInfoPhoneNoTitle)
                // 行首图标
                StyleConfigApplier.applyBaseStyle(ivAgentNameIcon, styleConfig.agentInfoRowLeadingIcon)
                // Both row icons share the same leading-icon style.
                StyleConfigApplier.applyBaseStyle(ivAgentPhoneIconTitle, styleConfig.agentInfoRowLeadingIcon)
                // 拨号图标
                StyleConfigApplier.applyBaseStyle(ivAgentPhoneIcon, styleConfig.agentInfoPhoneIcon)
            }
        }
    }

    fun bindData(data: AgentInformationCardData?) {
        // Null data returns before styling, so the previous content and listeners stay.
        data ?: return
        setViewStyleConfig(data.itemStyle)
        binding.apply {
            // 代理信息标题
            tvAgentInfoTitle.text = data.title

            // 代理名称
            CommonUtils.loadImageWithLocaleFallback(
                ivAgentNameIcon,
                data.nameImage,
                data.nameImageDark
            )
            tvAgentNameTitle.text = data.agentNameTitle
            tvAgentName.text = data.agentName

            // 电话号码
            CommonUtils.loadImageWithLocaleFallback(
                ivAgentPhoneIconTitle,
                data.phoneImage,
                data.phoneImageDark
            )
            tvAgentPhoneNoTitle.text = data.agentPhoneNoTitle
            tvAgentPhoneNo.text = CommonUtils.formatNumberAfterPrefix(data.agentPhoneNo)

            // 拨号图标
            CommonUtils.loadImageWithLocaleFallback(
                ivAgentPhoneIcon,
                data.agentPhoneIcon,
                data.agentPhoneIconDark
            )

            // 添加点击监听器
            val clickListener = ClickDispatcher(data, 21)
            // Both targets get the same dispatcher, built from the whole card data and the code
            // 21. The dispatcher does not receive the formatted number, and it is replaced on
            // every bind.
            ivAgentPhoneIcon.setOnClickListener(clickListener)
            tvAgentPhoneNo.setOnClickListener(clickListener)
        }
    }

    companion object {
        const val TYPE_DEFAULT = 0
    }
}
