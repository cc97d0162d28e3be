/*
 * Binds reward prize rows for a multi-type list, where types 0, 1, 2, 3 and 100 all share one row
 * layout and differ only in what convert puts into it. convert first sets the validity line, the
 * action button's visibility from prizeStatus and the failed and pending labels, then branches on
 * itemType for the background, the amount and the button label. Amounts go through setAmountText
 * so each type uses the same font and rounding. The action button, failed label and pending label
 * are registered as child click views, so taps on them reach the adapter's owner.
 */
package com.galviza.jalrevo.ui.dialog.reward

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.resources9.ResourceIds
import app.resources12.DrawableIds
import app.resources12.LayoutIds
import app.resources12.StringResources
import app.resources12.ViewIds
import app.util.CommonUtils
import app.view.setVisibleOrGone

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.custom_view.utils.string
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardPrizeItem

class PalmZonePrizesAdapter :
    BaseMultiItemQuickAdapter<HomeRewardPrizeItem, BaseViewHolder>(null) {

    init {
        // Every registered type points at the same layout; itemType values outside these five have
        // no layout registered here.
        addItemType(1, LayoutIds.main_item_rewards_prize_item_cash)
        addItemType(3, LayoutIds.main_item_rewards_prize_item_cash)
        addItemType(2, LayoutIds.main_item_rewards_prize_item_cash)
        addItemType(100, LayoutIds.main_item_rewards_prize_item_cash)
        addItemType(0, LayoutIds.main_item_rewards_prize_item_cash)

        addChildClickViewIds(ViewIds.btnAction, ViewIds.tvFailed, ViewIds.tvPending)
    }

    /**
     * The 20, 20 arguments are passed straight to the amount span builder along with the fixed
     * number font.
     */
    private fun setAmountText(tvView: TextView, amount: Long) {
        CommonUtils.setTypeface(tvView, "fonts/JalreVoNum-Bold.ttf")
        tvView.text = CommonUtils.buildAmountSpanRounded(amount, 20, 20)
    }

    override fun convert(holder: BaseViewHolder, data: HomeRewardPrizeItem) {
        // An endTime of zero or less means no expiry; otherwise the date is formatted as
        // MM/DD/YYYY inside the "valid until" string.
        val line2 = if (data.endTime <= 0) {
            "No validity period"
        } else {
            holder.itemView.context.getString(
                ResourceIds.core_valid_until,
                CommonUtils.formatDateMmDdYyyy(data.endTime)
            )
        }
        holder.setText(ViewIds.tvLine2, line2)

        val btnAction = holder.getView<PpButton>(ViewIds.btnAction)
        val ivBg = holder.getView<ImageView>(ViewIds.ivBg)

        val btnActionView = holder.getView<View>(ViewIds.btnAction)
        // The button shows only for statuses 0 and 1. Because rows are recycled, every visibility
        // is reset on each bind, not only when it changes.
        val btnActionVisibility = data.prizeStatus == 1 || data.prizeStatus == 0
        btnActionView.setVisibleOrGone(btnActionVisibility)

        holder.getView<View>(ViewIds.tvFailed).setVisibleOrGone(data.prizeStatus == 2)
        // The pending label starts hidden, and only the type-1 branch below can reveal it, for
        // status 4.
        holder.getView<View>(ViewIds.tvPending).setVisibleOrGone(false)

        holder.setText(ViewIds.tvLine1, data.itemName)

        when (data.itemType) {
            1, 100 -> {
                // cash prize
                if (data.itemType == 1) {
                    holder.getView<TextView>(ViewIds.tvPending).setVisibleOrGone(data.prizeStatus == 4)
                    ivBg.setImageResource(DrawableIds.main_reward_bg_cash)
                    btnAction.text = string(ResourceIds.core_view, holder.itemView.context)
                } else {
                    ivBg.setImageResource(DrawableIds.main_reward_bg_trialcash)
                    btnAction.text = string(ResourceIds.core_use, holder.itemView.context)
                }
                holder.getView<TextView>(ViewIds.tvAmount).apply {
                    setAmountText(this, data.nominalValue)
                }
            }

            2 -> {
                ivBg.setImageResource(DrawableIds.main_reward_bg_coupon)
                holder.getView<TextView>(ViewIds.tvAmount).apply {
                    setAmountText(this, data.nominalValue)
                }
                btnAction.text = string(ResourceIds.core_use, holder.itemView.context)

                // For coupons this replaces the validity line set above with a minimum-purchase
                // note, or a "no limit" text when limitAmt is 0 or less.
                holder.getView<TextView>(ViewIds.tvLine2).apply {
                    text = if (data.limitAmt > 0) {
                        "Purchase ≥ ${CommonUtils.formatCurrency(data.limitAmt, false)}"
                    } else {
                        string(StringResources.main_no_limited, holder.itemView.context)
                    }
                }
            }

            3 -> {
                // PalmPoint
                ivBg.setImageResource(DrawableIds.main_reward_bg_points)
                holder.getView<TextView>(ViewIds.tvAmount).apply {
                    // Points multiply nominalValue by 100 before formatting, so a value of 5 is
                    // passed as 500.
                    setAmountText(this, data.nominalValue * 100)
                }
                btnAction.text = string(ResourceIds.core_view, holder.itemView.context)
            }

            else -> {
                ivBg.setImageResource(DrawableIds.main_reward_bg_cash)
                holder.getView<TextView>(ViewIds.tvAmount).apply {
                    setAmountText(this, data.nominalValue)
                }
                // Unknown types force the button INVISIBLE whatever the status, so it keeps its
                // layout space; the next bind resets it through setVisibleOrGone.
                btnAction.visibility = View.INVISIBLE
            }
        }
    }
}
