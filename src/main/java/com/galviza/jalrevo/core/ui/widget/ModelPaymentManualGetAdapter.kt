/*
 * Binds CashierManualGetRewardItem rows to the reward item layout: name to the title, value to the
 * content, and tagUrl to a remotely loaded tag image. The adapter starts with a null list and gets
 * its data through BaseQuickAdapter.
 */
package com.galviza.jalrevo.core.ui.widget

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.bean.payment.CashierManualGetRewardItem
import app.resources9.LayoutIds
import app.resources9.ViewIds
import app.util.loadRemoteImage

class ModelPaymentManualGetAdapter : BaseQuickAdapter<CashierManualGetRewardItem, BaseViewHolder>(
    LayoutIds.core_layout_payment_manual_get_reward_item,
    null
) {
    override fun convert(holder: BaseViewHolder, item: CashierManualGetRewardItem) {
        // Each field is applied only when non-empty. Otherwise the view is cleared so a recycled
        // row shows nothing left over.
        if(!TextUtils.isEmpty(item.name)){
            holder.setText(ViewIds.tv_earn_title, item.name)
        } else {
            holder.setText(ViewIds.tv_earn_title, "")
        }
        if(!TextUtils.isEmpty(item.value)){
            holder.setText(ViewIds.tv_earn_content, item.value)
        } else {
            holder.setText(ViewIds.tv_earn_content, "")
        }
        if(!TextUtils.isEmpty(item.tagUrl)){
            // The image is loaded only when the tag view is found in the row.
            holder.getView<ImageView>(ViewIds.ivRewardTag)?.let {
                it.loadRemoteImage(item.tagUrl)
            }
        } else {
            holder.getView<ImageView>(ViewIds.ivRewardTag)?.setImageDrawable(null)
        }
    }
}
