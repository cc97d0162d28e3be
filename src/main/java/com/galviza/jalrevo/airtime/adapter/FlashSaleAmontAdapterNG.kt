/*
 * Binds flash-sale products: the price is shown as the main amount, and the selling price with the
 * currency symbol goes into a pay string. The remaining quantity decides between a stock count and
 * a sold-out label, and rows that are sold out or suspended are dimmed.
 */
package com.galviza.jalrevo.airtime.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.airtime.bean.rsp.FlashSalesProductsDataBean
import com.galviza.jalrevo.core.base.BaseApplication
import common.AmountFormatter
import app.resources11.IdRes
import mainres.LayoutRes2
import fk.StringRes

class FlashSaleAmontAdapterNG : BaseQuickAdapter<FlashSalesProductsDataBean, BaseViewHolder>(LayoutRes2.qt_item_rechagre_amount4) {


    override fun convert(holder: BaseViewHolder, item: FlashSalesProductsDataBean) {
        val root: View = holder.getView(IdRes.ira_root)
        val tvDiscountAmount = holder.getView<TextView>(IdRes.ira_discount_amount_tv)
        val tvDiscountNumber = holder.getView<TextView>(IdRes.ira_discount_number_tv)
        val tvAmount = holder.getView<TextView>(IdRes.ira_amount_tv)
        holder.setText(IdRes.ira_amount_tv, AmountFormatter.formatAmountSpan(item.price, 12, 20, 0))

        var payStr = "${BaseApplication.getCurrencySymbol()}${
            AmountFormatter.formatAmount(item.sellingPrice)
        }"
        tvDiscountAmount.text = context.getString(StringRes.qt_airtime_pay_x, payStr)
        // Zero and negative stock both count as sold out.
        if(item.remainingQty <= 0){
            tvDiscountNumber.setText(StringRes.qt_airtime_sold_out)
        }else{
            tvDiscountNumber.text = context.getString(StringRes.qt_airtime_stock_x, item.remainingQty.toString())
        }
        // Example: remainingQty 5 with suspend true still shows the stock text but dims all three
        // texts to 0.4, while remainingQty 0 dims them whatever suspend is.
        if(item.remainingQty <= 0 || item.suspend){
            tvDiscountAmount.alpha = 0.4f
            tvDiscountNumber.alpha = 0.4f
            tvAmount.alpha = 0.4f
        }else{
            // Full opacity is restored explicitly because a reused holder may still carry dimming
            // from a sold-out row.
            tvDiscountAmount.alpha = 1f
            tvDiscountNumber.alpha = 1f
            tvAmount.alpha = 1f
        }
    }

}
