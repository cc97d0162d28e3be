/*
 * Binds a member returned by the code-plate lookup into the shared recent-item layout. Each row
 * shows the business name, a tinted masked account number, an optional cashback badge and an agent
 * or merchant tag.
 */
package com.galviza.jalrevo.cash_in.ui.adapter

import app.resources4.LayoutRes
import app.resources4.ViewIdRes
import app.theme.ColorRes2
import app.util.CommonUtils as AmountFormatter
import app.util.AppCommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.QueryMemberByCodePlateResp
import com.galviza.jalrevo.custom_view.DrawableIds

class WithDrawQueryByKeyAdapter : BaseQuickAdapter<QueryMemberByCodePlateResp, BaseViewHolder>(
    LayoutRes.cash_in_item_recently) {
    override fun convert(holder: BaseViewHolder, item: QueryMemberByCodePlateResp) {
        // A null accountNo is passed to the masker as an empty string.
        holder.setText(
            ViewIdRes.tv_name,
            item.businessName
        ).setText(
            ViewIdRes.tv_account_no,
            ScreenHelpers.newSpan("Account No. ")
                .append(AppCommonUtils.formatPhoneMasked(item.accountNo ?: "", false))
                .setForegroundColor(context.resources.getColor(ColorRes2.ppColorSuccess))
                .create()
        )
        // The badge is shown and loaded only when a picture URL exists. The else branch hides it
        // so a recycled row does not keep an earlier badge.
        if (item.cashBackPictureUrl != null) {
            holder.setGone(ViewIdRes.ivCashback, false)
            AmountFormatter.loadRemoteImage(holder.getView(ViewIdRes.ivCashback), item.cashBackPictureUrl)
        } else {
            holder.setGone(ViewIdRes.ivCashback, true)
        }
        // labelType 0 hides the tag and any other value shows it. The icon is the agent tag for 1
        // and the merchant tag otherwise, so 2 shows the merchant tag.
        holder.setGone(ViewIdRes.ivAgent, item.labelType == 0)
        //1: agent tag, otherwise merchant tag
        holder.setImageResource(
            ViewIdRes.ivAgent,
            if (item.labelType == 1) DrawableIds.cv_sm_ic_send_agent_tag else DrawableIds.cv_sm_ic_send_merchant_tag)

    }
}
