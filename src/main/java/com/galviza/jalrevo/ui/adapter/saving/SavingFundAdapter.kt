/*
 * Binds fund rows with a 1-based rank, the fund name, a signed return percentage, a risk label and
 * a return type. The top three ranks get their own colours and the rest a disabled colour. Null
 * fields are not written, so a recycled row keeps its earlier text for them.
 */
package com.galviza.jalrevo.ui.adapter.saving

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.main.export.bean.rsp.QueryFundModuleResp
import java.lang.Math as MathUtils
import app.util.CommonUtils
import app.theme.ColorRes2
import app.resources12.ColorIds
import app.resources12.ViewIds
import app.resources12.LayoutIds
import kotlin.math.abs

class SavingFundAdapter :
    BaseQuickAdapter<QueryFundModuleResp, BaseViewHolder>(LayoutIds.main_item_saving_fund, null) {

    override fun convert(helper: BaseViewHolder, item: QueryFundModuleResp) {

        helper.setText(ViewIds.tvNum, (helper.adapterPosition + 1).toString())

        helper.getView<TextView>(ViewIds.tvNum).setTextColor(
            when (helper.adapterPosition) {
                0 -> context.resources.getColor(ColorIds.main_color_fd960c)
                1 -> context.resources.getColor(ColorIds.main_color_829fba)
                2 -> context.resources.getColor(ColorIds.main_color_ca7425)
                else -> context.resources.getColor(ColorRes2.ppColorDisabled)
            }
        )

        item.fundName?.let {
            helper.setText(ViewIds.tvTitle, it)
        }

        item.returnRate?.let {
            val rate = it.toDouble()
            // The rate is treated as a fraction: it is scaled to hundredths of a percent, rounded,
            // then divided back; -0.012345 gives 123.45, rounds to 123, becomes "1.23" and then
            // "-1.23%".
            var change = String.format("%.2f", MathUtils.round(abs(rate) * 10000) / 100.0)
            // The sign comes from the raw rate, so a tiny negative like -0.00001 shows "-0.00%" in
            // the error colour, while exactly zero shows "0.00%" unsigned in the success colour.
            change = when {
                rate < 0.0 -> {
                    "-$change%"
                }

                rate > 0.0 -> {
                    "+$change%"
                }

                else -> {
                    //not add +
                    "$change%"
                }
            }
            helper.setText(ViewIds.tvChangePercent, change)
            helper.getView<TextView>(ViewIds.tvChangePercent)
                ?.setTextColor(
                    helper.itemView.context.resources.getColor(
                        if (change.startsWith("-")) ColorRes2.ppColorError else ColorRes2.ppColorSuccess
                    )
                )
        }
        CommonUtils.applyFontByName(
            helper.getView(ViewIds.tvChangePercent),
            "fonts/JalreVoNum-Bold.ttf"
        )

        item.riskLevel?.let {
            val level = it.toInt()
            helper.setText(
                ViewIds.tvTag,
                when (level) {
                    1 -> "Conservative"
                    2 -> "Moderately Conservative"
                    3 -> "Moderate"
                    4 -> "Moderately Aggressive"
                    5 -> "Aggressive"
                    else -> ""
                }
            )
        }

        item.returnType?.let {
            helper.setText(
                ViewIds.tvRemark,
                it
            )
        }
    }
}
