/*
 * Binds each question bean to one row of the question item layout by putting its title into
 * tv_questions. Row taps are handled by the view that owns this adapter.
 */
package com.galviza.jalrevo.send_money.ui.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.bean.OrderDetailQuestionBean
import app.resources8.LayoutIds
import app.resources8.ViewIds

class TransferDetailQuestionAdapter :
    BaseQuickAdapter<OrderDetailQuestionBean, BaseViewHolder>(LayoutIds.sm_item_transfer_detail_question) {
    override fun convert(holder: BaseViewHolder, item: OrderDetailQuestionBean) {
        holder.let {
            it.setText(ViewIds.tv_questions, item.title)
        }

    }

}
