package com.galviza.jalrevo.custom_view.model

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.orderresult.ModelPaymentEarnItem
import com.galviza.jalrevo.custom_view.R

/**
 * Rows of the earn card's list (ModelPaymentEarnLayout.earnList): each row shows an earn item's
 * title and content.
 */
class ModelPaymentEarnAdapter :
    BaseQuickAdapter<ModelPaymentEarnItem, BaseViewHolder>(R.layout.cv_item_payment_earn) {

    override fun convert(holder: BaseViewHolder, item: ModelPaymentEarnItem) {
        holder.setText(R.id.tv_earn_title, item.title ?: "")
        holder.setText(R.id.tv_earn_content, item.content ?: "")
    }
}
