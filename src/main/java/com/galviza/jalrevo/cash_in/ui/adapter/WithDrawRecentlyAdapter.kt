/*
 * Binds each recently used merchant into the shared recent-item layout. It sets the merchant name
 * and an account line built from the "Account No." prefix and the masked snNo, coloured with the
 * success color.
 */
package com.galviza.jalrevo.cash_in.ui.adapter

import app.resources4.LayoutRes
import app.resources4.ViewIdRes
import app.theme.ColorRes2
import app.util.AppCommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.rsp.QueryRecentlyMerchantResp

class WithDrawRecentlyAdapter : BaseQuickAdapter<QueryRecentlyMerchantResp.Data, BaseViewHolder>(
    LayoutRes.cash_in_item_recently) {
    override fun convert(holder: BaseViewHolder, item: QueryRecentlyMerchantResp.Data) {
        holder.setText(ViewIdRes.tv_name, item.merchantName)
            .setText(ViewIdRes.tv_account_no,
                ScreenHelpers.newSpan("Account No.")
                    .append(AppCommonUtils.formatPhoneMasked(item.snNo, false))
                    .setForegroundColor(context.resources.getColor(ColorRes2.ppColorSuccess))
                    .create())
    }
}
