/*
 * Binds palm prize items: a remote prize image, the name, and a registration amount formatted with
 * no decimals. Prizes with lotteryType 2 also show a tag and a gold amount colour, while all other
 * prizes get the primary text colour.
 */
package com.galviza.jalrevo.ui.adapter.rewards

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.main.export.bean.rsp.PalmPrizeItem
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils

class RewardPalmPrizeAdapter :
    BaseQuickAdapter<PalmPrizeItem, BaseViewHolder>(LayoutIds.main_item_reward_palmprize) {
    override fun convert(holder: BaseViewHolder, item: PalmPrizeItem) {
        val prizeImg = holder.getView<ImageView>(ViewIds.ivPalmPrize)
        if (!TextUtils.isEmpty(item.prizeImg)) {
            CommonUtils.loadRemoteImage(prizeImg, item.prizeImg)
        }
        holder.setText(ViewIds.tvPalmPrize, item.prizeName ?: "")
        // A null registration amount is formatted as 0; the true flag is passed through to
        // formatCurrencyNoDecimals.
        holder.setText(
            ViewIds.tvPalmPrizeAmount,
            CommonUtils.formatCurrencyNoDecimals(item.registrationAmount ?: 0L, true)
        )
        // Null lotteryType maps to -1, which hides the tag the same as any value other than 2.
        holder.setGone(ViewIds.ivPalmPrizeTag, (item.lotteryType ?: -1) != 2)
        // Both branches set the amount colour, so a recycled row that showed a lotteryType 2 prize
        // does not keep the gold colour.
        if (item.lotteryType == 2) {
            holder.setTextColor(ViewIds.tvPalmPrizeAmount, Color.parseColor("#DEAE55"))
        } else {
            holder.setTextColor(
                ViewIds.tvPalmPrizeAmount,
                ColorRes2.ppColorTextPrimary.colorInt(context)
            )
        }
    }
}
