/*
 * Binds hot fixed-term products, using the exclusive layout for productType 1 and the product
 * layout for any other value, DEFAULT_TYPE 0 included.
 */
package com.galviza.jalrevo.ui.adapter.saving

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.main.export.bean.rsp.HotProductBean
import app.sendmoney2.ActionClickListener
import app.util.CommonUtils
import app.resources12.ViewIds
import app.resources12.LayoutIds

class SavingFixedProductListAdapter(productType: Int) :
    BaseQuickAdapter<HotProductBean, BaseViewHolder>(
        when (productType) {
            1 -> LayoutIds.main_saving_fixed_item_exclusive
            else -> LayoutIds.main_saving_fixed_item_product
        },
        null
    ) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun convert(helper: BaseViewHolder, item: HotProductBean) {
        // The ratio is multiplied by "100" through string-based arithmetic and printed with
        // toPlainString, so it never shows in exponent form; a ratio of 0.035 gives 3.5 once
        // trailing zeros are trimmed.
        helper.setText(
            ViewIds.tvInterestAmount,
            CommonUtils.trimTrailingZeros(
                CommonUtils.multiplyAmounts(
                    item.annualizedIncomeRatio.toString(),
                    "100"
                ).toPlainString()
            )
        )
        // Shown as a min-max range, so 30 and 90 give "30-90".
        helper.setText(ViewIds.tvDurationNum, "${item.durationDay}-${item.maxDurationDay}")
        helper.getView<RoundedTextView>(ViewIds.rtvInvest)?.run {
            // A new listener carrying this row's item replaces the one set on the previous bind.
            setOnClickListener(
                ActionClickListener(
                    item, 4
                )
            )
        }
        CommonUtils.applyFontByName(
            helper.getView(ViewIds.tvInterestAmount),
            "fonts/JalreVoNum-Bold.ttf"
        )
    }
}
