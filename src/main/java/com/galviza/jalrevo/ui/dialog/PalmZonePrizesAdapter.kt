/*
 * Binds HomeRewardPrizeItem rows in a prize list, with every registered item type drawn from one
 * shared row layout. convert first sets the parts that are the same for every row: the validity
 * line, the title, and whether the action, failed and pending views are visible. A branch on
 * itemType then picks the background, amount text and font, button label and description. Types 1
 * and 100 share a branch, and type 0 gets only the common part. The child view ids registered in
 * init are what let a host's child click listener receive taps on these views.
 */
package com.galviza.jalrevo.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import viewutil.ViewUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.custom_view.utils.string
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardPrizeItem
import common.AmountFormatter
import com.galviza.jalrevo.core.util.DateUtils as YearProvider
import app.resources9.ResourceIds as CoreStringRes
import mainres.AppStrings
import com.galviza.jalrevo.custom_view.DrawableRes
import app.resources11.IdRes
import mainres.LayoutRes2
import app.util.CommonUtils as FontUtils

/**
 * Item types 0, 1, 2, 3 and 100 are registered, all on the same layout. They differ only in how
 * convert fills the row.
 */
class PalmZonePrizesAdapter : BaseMultiItemQuickAdapter<HomeRewardPrizeItem, BaseViewHolder>(null) {

    init {
        addItemType(
            1,
            LayoutRes2.main_item_rewards_prize_item_cash
        )
        addItemType(
            3,
            LayoutRes2.main_item_rewards_prize_item_cash
        )
        addItemType(
            2,
            LayoutRes2.main_item_rewards_prize_item_cash
        )
        addItemType(
            100,
            LayoutRes2.main_item_rewards_prize_item_cash
        )
        addItemType(
            0,
            LayoutRes2.main_item_rewards_prize_item_cash
        )
        // Hosts may register these ids again; PalmZoneRewardsDialog does so with the same three.
        addChildClickViewIds(IdRes.btnAction, IdRes.tvFailed, IdRes.tvPending)
    }

    override fun convert(holder: BaseViewHolder, item: HomeRewardPrizeItem) {
        with(holder) {
            // An endTime of zero or below means the prize never expires; a positive value is
            // formatted into the "valid until" string.
            val line2 = if (item.endTime <= 0) {
                "No validity period"
            } else {
                itemView.context.getString(CoreStringRes.core_valid_until, YearProvider.formatDate(item.endTime))
            }
            setText(IdRes.tvLine2, line2)
            val btnAction = getView<View>(IdRes.btnAction)
            // The action button shows only for prizeStatus 0 or 1 and is hidden for every other
            // status.
            ViewUtils.setVisible(
                btnAction,
                item.prizeStatus == 1 || item.prizeStatus == 0
            )
            // 2: failed
            val tvFailed = getView<View>(IdRes.tvFailed)
            ViewUtils.setVisible(
                tvFailed,
                item.prizeStatus == 2
            )

            val tvPending = getView<View>(IdRes.tvPending)
            // Hidden for every row first because recycled holders keep their old visibility; only
            // the type 1 branch can show it again.
            ViewUtils.setVisible(tvPending, false)

            setText(IdRes.tvLine1, item.itemName)
            // Type 0, or any unregistered value, matches no branch, so only the common fields
            // above are set for it.
            when (item.itemType) {
                3 -> {
                    getView<ImageView>(IdRes.ivBg).setImageResource(DrawableRes.main_reward_bg_points)
                    val tvAmount = getView<TextView>(IdRes.tvAmount)
                    // Points are shown as the raw number, while the cash and coupon branches pass
                    // the value through AmountFormatter.
                    tvAmount.text = item.nominalValue.toString()
                    FontUtils.setTypeface(tvAmount, "fonts/JalreVoNum-Bold.ttf")
                    getView<PpButton>(IdRes.btnAction).text =
                        "${string(CoreStringRes.core_view, itemView.context)}"
                    getView<TextView>(IdRes.tvDesc).setText(AppStrings.main_no_limited)
                }
                1, 100 -> {
                    // Only type 1 can show the pending label, and only when prizeStatus is 4; type
                    // 100 keeps it hidden.
                    if (item.itemType == 1) {
                        // 4: pending
                        ViewUtils.setVisible(tvPending, item.prizeStatus == 4)
                        getView<ImageView>(IdRes.ivBg).setImageResource(DrawableRes.main_reward_bg_cash)
                        getView<PpButton>(IdRes.btnAction).text =
                            "${string(CoreStringRes.core_view, itemView.context)}"
                    } else {
                        getView<ImageView>(IdRes.ivBg).setImageResource(DrawableRes.main_reward_bg_trialcash)
                        getView<PpButton>(IdRes.btnAction).text =
                            "${string(CoreStringRes.core_use, itemView.context)}"
                    }


                    val tvAmount = getView<TextView>(IdRes.tvAmount)
                    FontUtils.setTypeface(tvAmount, "fonts/JalreVoNum-Bold.ttf")
                    tvAmount.text =
                        AmountFormatter.formatAmount(item.nominalValue, 12, 28, false)
                    getView<TextView>(IdRes.tvDesc).setText(AppStrings.main_no_limited)
                }
                2 -> {
                    getView<ImageView>(IdRes.ivBg).setImageResource(DrawableRes.main_reward_bg_coupon)
                    val tvAmount = getView<TextView>(IdRes.tvAmount)
                    FontUtils.setTypeface(tvAmount, "fonts/JalreVoNum-Bold.ttf")
                    tvAmount.text = AmountFormatter.formatAmount(item.nominalValue, 12, 28, false)
                    getView<PpButton>(IdRes.btnAction).text = "${string(CoreStringRes.core_use, itemView.context)}"

                    // A positive limitAmt shows a minimum purchase threshold; zero or below shows
                    // the no-limit text.
                    if (item.limitAmt > 0) {
                        getView<TextView>(IdRes.tvDesc).text =
                            "Purchase ≥ ${AmountFormatter.formatLimit(item.limitAmt)}"
                    } else {
                        getView<TextView>(IdRes.tvDesc).text =
                            string(AppStrings.main_no_limited, itemView.context)
                    }
                }
            }
        }
    }
}
