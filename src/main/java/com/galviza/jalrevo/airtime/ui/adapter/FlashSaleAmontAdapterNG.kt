/*
 * Binds flash-sale products to amount tiles. The face value is a span built from price, and the
 * pay line is built from the currency symbol and the integer part of sellingPrice. Tiles for
 * products that are suspended or out of stock have both texts dimmed to 40% opacity.
 */
package com.galviza.jalrevo.airtime.ui.adapter

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import app.resources2.LayoutRes
import app.resources2.StringResources
import app.resources2.ViewIds
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.airtime.bean.rsp.FlashSalesProductsDataBean
import com.galviza.jalrevo.core.base.BaseApplication

class FlashSaleAmontAdapterNG : BaseQuickAdapter<FlashSalesProductsDataBean, BaseViewHolder>(LayoutRes.qt_item_rechagre_amount4) {
    override fun convert(holder: BaseViewHolder, item: FlashSalesProductsDataBean) {
        val root: View = holder.getView(ViewIds.ira_root)
        val tvAgreementAmount: TextView = holder.getView(ViewIds.ira_discount_amount_tv)
        val tvFixedAmount: TextView = holder.getView(ViewIds.ira_amount_tv)
        val deno: SpannableStringBuilder = CommonUtils.buildAmountSpan(12, 20, 0, item.price)
        holder.setText(ViewIds.ira_amount_tv, deno)
        tvAgreementAmount.text = context.getString(
            StringResources.qt_airtime_pay_x,
            "${BaseApplication.getCurrencySymbol()}${
                CommonUtils.formatAmountIntegerPart(item.sellingPrice)
            }"
        )
        // A product counts as available only with stock above zero and not suspended; remainingQty
        // 0 dims the tile even when suspend is false. Both branches set alpha, so reused views
        // never keep the other state.
        if (item.remainingQty > 0 && !item.suspend) {
            tvAgreementAmount.alpha = 1f
            tvFixedAmount.alpha = 1f
        } else {
            tvAgreementAmount.alpha = 0.4f
            tvFixedAmount.alpha = 0.4f
        }
    }
}
