/*
 * Shows nearby agent shops in the shared recent-item layout. Each row gets the network name, an
 * "Account No." line tinted with the success color, and a distance label chosen by range.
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
import com.galviza.jalrevo.cash_in.bean.response.NearbyAgentsResp

class WithDrawNearByAdapter : BaseQuickAdapter<NearbyAgentsResp.NearbyShopListBean, BaseViewHolder>(
    LayoutRes.cash_in_item_recently) {

    override fun convert(holder: BaseViewHolder, item: NearbyAgentsResp.NearbyShopListBean) {
        //Account No.
        val tempAccountNo =
            if (item.accountNo.isNullOrEmpty()) AmountFormatter.formatNumberAfterFive(item.networkMobile) else item.accountNo
        // When accountNo is null or empty, the network mobile number formatted by
        // formatNumberAfterFive is used instead. The result passes through formatPhoneMasked twice
        // before it is appended.
        holder.setText(ViewIdRes.tv_name, item.networkName).setText(ViewIdRes.tv_account_no,
            ScreenHelpers.newSpan("Account No.")
                .append(AppCommonUtils.formatPhoneMasked(AppCommonUtils.formatPhoneMasked(tempAccountNo, false), false))
                .setForegroundColor(context.resources.getColor(ColorRes2.ppColorSuccess))
                .create())
        val distance: Double = item.distance
        // A distance of exactly zero clears the label rather than showing "0m".
        if (distance == 0.0) {
            holder.setText(ViewIdRes.tvLocation, "")
        } else {
            // Distance is taken as kilometres, and 1 or more shows two decimals, e.g. 2.5 gives
            // "2.50km". String.format uses the default locale, so the decimal separator can vary.
            if (distance >= 1) {
                holder.setText(ViewIdRes.tvLocation, String.format("%.2fkm", distance))
            } else {
                // Below 1 km the value is turned into metres and truncated, e.g. 0.4567 gives
                // 456.7, shown as "456m".
                holder.setText(ViewIdRes.tvLocation, String.format("%dm", (distance * 1000).toInt()))
            }
        }
    }
}
