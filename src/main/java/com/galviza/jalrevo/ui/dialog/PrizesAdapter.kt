/*
 * Binds reward prize items into one shared row layout, using the item type to choose the
 * background, amount formatting, button label and description, and the prize status to decide
 * which of the action button, failed label and pending label are visible. The init block registers
 * the row layout for each supported type and the child views whose taps are reported through the
 * adapter's child-click listener. convert runs again whenever a row is recycled, so it sets or
 * resets each view whose state depends on the item.
 */
package com.galviza.jalrevo.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardPrizeItem
import app.resources9.ResourceIds as CoreStringRes
import app.util.CommonUtils as FontUtils
import common.AmountFormatter
import com.galviza.jalrevo.core.util.DateUtils as YearProvider
import mainres.AppStrings
import com.galviza.jalrevo.custom_view.DrawableRes
import app.resources11.IdRes
import app.resources2.LayoutRes
import app.view.setVisible

class PrizesAdapter :
    BaseMultiItemQuickAdapter<HomeRewardPrizeItem, BaseViewHolder>(null) {

    /**
     * Only item types 0, 1, 2, 3 and 100 get a layout.
     */
    init {
        // every prize type shares the same item layout
        addItemType(
            1,
            LayoutRes.main_item_rewards_prize_item_cash
        )
        addItemType(
            3,
            LayoutRes.main_item_rewards_prize_item_cash
        )
        addItemType(
            2,
            LayoutRes.main_item_rewards_prize_item_cash
        )
        addItemType(
            100,
            LayoutRes.main_item_rewards_prize_item_cash
        )
        addItemType(
            0,
            LayoutRes.main_item_rewards_prize_item_cash
        )

        // Taps on these three views reach any child-click listener set on this adapter; other
        // child views do not.
        addChildClickViewIds(
            IdRes.btnAction,
            IdRes.tvFailed,
            IdRes.tvPending
        )
    }

    override fun convert(
        holder: BaseViewHolder,
        item: HomeRewardPrizeItem
    ) {
        holder.setText(
            IdRes.tvLine2,
            if (item.endTime > 0) {
                holder.itemView.context.getString(
                    CoreStringRes.core_valid_until,
                    YearProvider.formatDate(item.endTime)
                )
            } else {
                "No validity period"
            }
        )

        val btnAction = holder.getView<View>(IdRes.btnAction)
        // Status 0 or 1 shows the action button; any other status, such as 2 or 4, hides it.
        btnAction.setVisible(item.prizeStatus == 1 || item.prizeStatus == 0)

        // When the adapter reports exactly one item, the action button is hidden whatever its
        // status, overriding the line above.
        if (itemCount == 1) {
            btnAction.setVisible(false)
        }
        val tvFailed = holder.getView<View>(IdRes.tvFailed)
        tvFailed.setVisible(item.prizeStatus == 2)

        val tvPending = holder.getView<View>(IdRes.tvPending)
        // Hidden for every row first, because recycled rows keep their old visibility; only the
        // type 1 branch below can show it again.
        tvPending.setVisible(false)

        holder.setText(
            IdRes.tvLine1,
            item.itemName
        )
        // Types 1, 100, 2 and 3 each set their own background, amount, button label and
        // description; type 0 keeps the ones the recycled row had.
        when (item.itemType) {
            1 -> {
                // For a type 1 row with status 4 the pending label appears; the action button is
                // hidden for that status by the check above.
                tvPending.setVisible(item.prizeStatus == 4)
                holder.getView<ImageView>(IdRes.ivBg)
                    .setImageResource(DrawableRes.main_reward_bg_cash)
                holder.getView<TextView>(IdRes.tvAmount).apply {
                    // The font is set on every bind, so rows recycled from any type get the same
                    // typeface.
                    FontUtils.setFont(this, "fonts/JalreVoNum-Bold.ttf")
                    // Types 1, 100 and 2 format the amount through AmountFormatter with the same
                    // arguments.
                    text = AmountFormatter.formatAmount(item.nominalValue, 12, 28, false)
                }
                // Type 1 and type 3 rows label the button with the view string, while types 100
                // and 2 use the use string.
                holder.getView<PpButton>(IdRes.btnAction)
                    .setText(
                        com.galviza.jalrevo.custom_view.utils.string(
                            CoreStringRes.core_view,
                            holder.itemView.context
                        )
                    )
                holder.getView<TextView>(IdRes.tvDesc)
                    .setText(
                        AppStrings.main_no_limited
                    )
            }
            100 -> {
                holder.getView<ImageView>(IdRes.ivBg)
                    .setImageResource(DrawableRes.main_reward_bg_trialcash)
                holder.getView<TextView>(IdRes.tvAmount).apply {
                    FontUtils.setFont(this, "fonts/JalreVoNum-Bold.ttf")
                    text = AmountFormatter.formatAmount(item.nominalValue, 12, 28, false)
                }
                holder.getView<PpButton>(IdRes.btnAction)
                    .setText(
                        com.galviza.jalrevo.custom_view.utils.string(
                            CoreStringRes.core_use,
                            holder.itemView.context
                        )
                    )
                holder.getView<TextView>(IdRes.tvDesc)
                    .setText(
                        AppStrings.main_no_limited
                    )
            }
            2 -> {
                holder.getView<ImageView>(IdRes.ivBg)
                    .setImageResource(DrawableRes.main_reward_bg_coupon)
                holder.getView<TextView>(IdRes.tvAmount)
                    .apply {
                        FontUtils.setFont(this, "fonts/JalreVoNum-Bold.ttf")
                        text = AmountFormatter.formatAmount(item.nominalValue, 12, 28, false)
                    }
                holder.getView<PpButton>(IdRes.btnAction)
                    .setText(
                        com.galviza.jalrevo.custom_view.utils.string(
                            CoreStringRes.core_use,
                            holder.itemView.context
                        )
                    )
                holder.getView<TextView>(IdRes.tvDesc)
                    .setText(
                        if (item.rule.isNullOrEmpty()) {
                            com.galviza.jalrevo.custom_view.utils.string(
                                AppStrings.main_no_limited,
                                holder.itemView.context
                            )
                        } else {
                            item.rule
                        }
                    )
            }
            3 -> {
                holder.getView<ImageView>(IdRes.ivBg)
                    .setImageResource(DrawableRes.main_reward_bg_points)
                // Points show the raw toString of nominalValue, without the AmountFormatter step
                // that the other types use.
                holder.getView<TextView>(IdRes.tvAmount).text = item.nominalValue.toString()
                FontUtils.setFont(
                    holder.getView<TextView>(IdRes.tvAmount),
                    "fonts/JalreVoNum-Bold.ttf"
                )
                holder.getView<PpButton>(IdRes.btnAction)
                    .setText(
                        com.galviza.jalrevo.custom_view.utils.string(
                            CoreStringRes.core_view,
                            holder.itemView.context
                        )
                    )
                holder.getView<TextView>(IdRes.tvDesc)
                    .setText(
                        AppStrings.main_no_limited
                    )
            }
        }
    }
}
