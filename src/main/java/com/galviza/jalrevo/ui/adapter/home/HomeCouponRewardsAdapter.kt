/*
 * Renders coupon reward items in a quick-adapter list. Each item gets a formatted amount, a fixed
 * background, a title, one action button and a message line. Which button shows and which message
 * appears depend on two things: whether the status is empty, and whether claimType is "combo". The
 * claim button's loading state mirrors the item's isLoading flag on every bind.
 */
package com.galviza.jalrevo.ui.adapter.home

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.main.export.bean.rsp.HomeCouponRewardsItems
import app.view.setVisibleOrGone
import app.theme.ColorRes2
import app.resources12.DrawableIds
import app.resources12.StringResources
import app.resources12.ViewIds
import app.util.CommonUtils

class HomeCouponRewardsAdapter(
    layoutResId: Int,
    data: MutableList<HomeCouponRewardsItems>?
) : BaseQuickAdapter<HomeCouponRewardsItems, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: HomeCouponRewardsItems) {
        // The !! throws if formatCurrency returns null; for example "12.00" is trimmed to "12"
        // below, while "12.50" is left as it is.
        var amount = CommonUtils.formatCurrency(item.nominalValue, true)!!
        if (amount.endsWith(".00")) {
            amount = amount.substring(0, amount.length - 3)
        }
        holder.getView<TextView>(ViewIds.tvAmount).text = amount
        holder.getView<ImageView>(ViewIds.ivBg)?.setImageResource(DrawableIds.main_bg_palmzone_coupon)
        holder.setText(ViewIds.tvTitle, item.couponName)
        var btnClaim = holder.getView<PpButton>(ViewIds.btnClaim)
        // Claim is shown for a combo item or an item with an empty status, so between them the two
        // buttons show exactly one action in every case.
        btnClaim.setVisibleOrGone(TextUtils.isEmpty(item.status) || "combo" == item.claimType)
        var btnUse = holder.getView<View>(ViewIds.btnUse)
        // A combo item always hides Use; any other item shows Use only once it has a status.
        if ("combo" == item.claimType) {
            btnUse.setVisibleOrGone(false)
        } else {
            btnUse.setVisibleOrGone(!TextUtils.isEmpty(item.status))
        }
        val colorText = colorInt(ColorRes2.ppColorTextNormal, context)
        // Only a non-combo item with a status reaches this branch; the else branch shows the fixed
        // combo string for combo items and the subhead otherwise, and every path uses the same
        // text colour.
        if (!TextUtils.isEmpty(item.status) && "combo" != item.claimType) {
            holder.setText(ViewIds.tvMessage, item.couponSubhead)
            holder.setTextColor(ViewIds.tvMessage, colorText)
        } else {
            if ("combo" == item.claimType) {
                holder.setText(ViewIds.tvMessage, StringResources.main_rewards_coupons_combo)
            } else {
                holder.setText(ViewIds.tvMessage, item.couponSubhead)
            }
            holder.setTextColor(ViewIds.tvMessage, colorText)
        }

        // Changing isLoading on the item and rebinding is what turns the spinner on or off.
        btnClaim.setLoading(item.isLoading)
    }
}
