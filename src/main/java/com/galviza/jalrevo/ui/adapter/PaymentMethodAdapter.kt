/*
 * Binds each payment method to a list row, showing its name and checking the row's box only when
 * the method's prefered flag equals 1, so any other value, including 0, leaves it unchecked.
 */
package com.galviza.jalrevo.ui.adapter

import androidx.appcompat.widget.AppCompatCheckBox
import app.resources12.LayoutIds
import app.resources12.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.main.export.bean.rsp.PaymentMethodListResp

class PaymentMethodAdapter : BaseQuickAdapter<PaymentMethodListResp.DataBean.Data, BaseViewHolder>(LayoutIds.main_payment_method_item){

    override fun convert(holder: BaseViewHolder, item: PaymentMethodListResp.DataBean.Data) {
        holder.setText(ViewIds.tvMessage,item.name)
        holder.getView<AppCompatCheckBox>(ViewIds.itemCheck).isChecked = item.prefered == 1
    }
}
