/*
 * Binds HomeRewardPrizeItem rows for a multi-type adapter. convert first fills the validity line
 * and item name, and sets which of the action, failed and pending views are visible based on
 * prizeStatus. It then chooses the background, amount text and button label from itemType. The
 * pending view is hidden on every bind before only the type 1 branch can show it again, so
 * recycled holders do not carry it over. The child click ids are registered in init, so a host's
 * child click listener gets taps on the action button and the two status labels.
 */
package com.galviza.jalrevo.ui.dialog.reward

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.CommonUtils
import app.view.setVisibleOrGone
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.custom_view.utils.string
import com.galviza.jalrevo.main.R
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardPrizeItem

/**
 * All five item types share one layout, and convert restyles the background, amount and button
 * text per type.
 */
class PrizesAdapter :
    BaseMultiItemQuickAdapter<HomeRewardPrizeItem, BaseViewHolder>(null) {
    init {
        // Item types: 1 cash, 3 points, 2 coupon, 100 trial cash
        addItemType(1, R.layout.main_item_rewards_prize_item_cash)
        addItemType(3, R.layout.main_item_rewards_prize_item_cash)
        addItemType(2, R.layout.main_item_rewards_prize_item_cash)
        addItemType(100, R.layout.main_item_rewards_prize_item_cash)
        addItemType(0, R.layout.main_item_rewards_prize_item_cash)
        // Registering these ids lets item child click listeners get taps on these three views.
        addChildClickViewIds(R.id.btnAction, R.id.tvFailed, R.id.tvPending)
    }

    override fun convert(holder: BaseViewHolder, item: HomeRewardPrizeItem) {
        var validDay = "No validity period"
        // An endTime of 0 or less keeps the no-validity text; any positive value is formatted with
        // formatDateMmDdYyyy into core_valid_until.
        if (item.endTime > 0) {
            validDay = holder.itemView.context.getString(
                    CoreR.string.core_valid_until,
                    CommonUtils.formatDateMmDdYyyy(item.endTime)
            )
        }

        holder.setText(R.id.tvLine2, validDay)
        // Prize status 1 or 0 shows the action button, 2 the failure hint
        holder.getView<View>(R.id.btnAction)
                .setVisibleOrGone(item.prizeStatus == 1
                        || item.prizeStatus == 0)
        // Any status other than 0, 1 or 2 hides both the action button and the failure hint. For
        // example, status 4 hides both, and only a type 1 item then shows the pending label.
        holder.getView<View>(R.id.tvFailed).setVisibleOrGone(item.prizeStatus == 2)
        // Reset on every bind, so a recycled holder that showed pending for an earlier item does
        // not keep showing it.
        holder.getView<View>(R.id.tvPending).setVisibleOrGone(false)

        holder.setText(R.id.tvLine1, item.itemName)

        val itemType = item.itemType
        // Types 0, 1, 2, 3 and 100 are registered; 0 and any other type keep the background, amount
        // and button text they already had.
        when (itemType) {
            2 -> {
                holder.getView<ImageView>(R.id.ivBg).setImageResource(R.drawable.main_reward_bg_coupon)
                val amountTv = holder.getView<TextView>(R.id.tvAmount)
                CommonUtils.applyFont(amountTv, "fonts/JalreVoNum-Bold.ttf")
                // Coupons use the same rounded amount span, with the values 12 and 28, as the type
                // 1 and 100 branch.
                amountTv.text = CommonUtils.buildAmountSpanRounded(item.nominalValue, 12, 28)
                holder.getView<PpButton>(R.id.btnAction).text = CoreR.string.core_use.string(holder.itemView.context)
            }
            1, 100 -> {
                // Types 1 and 100 share the amount formatting and differ only in background,
                // button label and the pending check.
                if (itemType == 1) {
                    // Prize status 4 marks a pending cash prize
                    holder.getView<View>(R.id.tvPending).setVisibleOrGone(item.prizeStatus == 4)
                    holder.getView<ImageView>(R.id.ivBg).setImageResource(R.drawable.main_reward_bg_cash)
                    holder.getView<PpButton>(R.id.btnAction).text = CoreR.string.core_view.string(holder.itemView.context)
                } else {
                    holder.getView<ImageView>(R.id.ivBg).setImageResource(R.drawable.main_reward_bg_trialcash)
                    holder.getView<PpButton>(R.id.btnAction).text = CoreR.string.core_use.string(holder.itemView.context)
                }

                val amountTv = holder.getView<TextView>(R.id.tvAmount)
                CommonUtils.applyFont(amountTv, "fonts/JalreVoNum-Bold.ttf")
                amountTv.text = CommonUtils.buildAmountSpanRounded(item.nominalValue, 12, 28)
            }
            3 -> {
                holder.getView<ImageView>(R.id.ivBg).setImageResource(R.drawable.main_reward_bg_points)

                val amountTv = holder.getView<TextView>(R.id.tvAmount)
                // Points show nominalValue as plain digits without the rounded span, so 10000
                // shows as "10000". The font is applied after the text is set.
                amountTv.text = item.nominalValue.toString()
                CommonUtils.applyFont(amountTv, "fonts/JalreVoNum-Bold.ttf")
                holder.getView<PpButton>(R.id.btnAction).text = CoreR.string.core_view.string(holder.itemView.context)
            }
        }
    }
}
