/*
 * Binds premium benefit rows: a remote icon, title and subtitle, an optional tag image whose URL
 * is the label, and a status text or lock icon chosen by benefitStatus.
 */
package com.galviza.jalrevo.ui.adapter.rewards

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.main.export.bean.rsp.PremiumBenefitsItemBean
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.util.CommonUtils

class PremiumBenefitsAdapter :
    BaseQuickAdapter<PremiumBenefitsItemBean, BaseViewHolder>(LayoutIds.main_item_premium_benefits_item) {
    override fun convert(holder: BaseViewHolder, item: PremiumBenefitsItemBean) {
        val ivIcon = holder.getView<ImageView>(ViewIds.ivIcon)
        // The icon is loaded only when its URL is non-empty.
        if (!TextUtils.isEmpty(item.icon)) {
            CommonUtils.loadRemoteImage(ivIcon, item.icon)
        }
        // A null title or subtitle is set as empty text, so a recycled row clears the old value.
        holder.setText(ViewIds.tvTitle, item.title ?: "")
        holder.setText(ViewIds.tvSubTitle, item.subtitle ?: "")
        if (item.label.isNullOrEmpty()) {
            holder.setGone(ViewIds.ivTag, true)
        } else {
            holder.setGone(ViewIds.ivTag, false)
            val ivTag = holder.getView<ImageView>(ViewIds.ivTag)
            if (!TextUtils.isEmpty(item.label)) {
                CommonUtils.loadRemoteImage(ivTag, item.label)
            }
        }
        // benefitStatus 2 shows tvStatus and 3 shows ivLock, so at most one of them is visible.
        // Null maps to -1 and hides both; for example, 2 shows the status and hides the lock.
        holder.setGone(ViewIds.tvStatus, (item.benefitStatus ?: -1) != 2)
        holder.setGone(ViewIds.ivLock, (item.benefitStatus ?: -1) != 3)
    }

}
