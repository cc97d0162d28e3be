/*
 * Binds each receipt-type entry to one row: the row image comes from the entry's thumbnail URL or
 * a bundled default, and the check mark's visibility follows the entry's isCheck flag.
 */
package com.galviza.jalrevo.send_money.adapter

import android.text.TextUtils
import android.widget.ImageView
import app.resources9.DrawableIds
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.util.CommonUtils as AmountFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.send_money.bean.resp.TransReceiptTypeBean

class TransReceiptTypeAdapter :
    BaseQuickAdapter<TransReceiptTypeBean, BaseViewHolder>(
        LayoutIds.sm_item_transfer_receipt_type, null
    ) {

    override fun convert(holder: BaseViewHolder, item: TransReceiptTypeBean) {
        val ivReceiptType = holder.getView<ImageView>(ViewIds.iv_receipt_type)
        // Both branches set an image, so a recycled row never keeps the previous entry's picture.
        if (!TextUtils.isEmpty(item.thumbnail)) {
            AmountFormatter.loadRemoteImage(ivReceiptType, item.thumbnail)
        } else {
            ivReceiptType.setImageResource(DrawableIds.sm_ic_receipt_default)
        }
        holder.setVisible(ViewIds.iv_check, item.isCheck)
    }
}
