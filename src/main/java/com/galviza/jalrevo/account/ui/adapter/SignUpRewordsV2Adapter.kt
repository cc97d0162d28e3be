/*
 * Fills reward rows from SignUpCouponItem.DataBean. The title and type go straight to text views,
 * while amount goes through AmountFormatter and is drawn in the bold numeric font from assets.
 */
package com.galviza.jalrevo.account.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.account.bean.SignUpCouponItem
import res.R
import app.util.CommonUtils as AmountFormatter

class SignUpRewordsV2Adapter :
    BaseQuickAdapter<SignUpCouponItem.DataBean, BaseViewHolder>(R.layout.ac_rewards_item_layout) {
    override fun convert(helper: BaseViewHolder, item: SignUpCouponItem.DataBean) {
        helper.setText(R.id.tvRewardType, item.title)
        val tvAmount = helper.getView<TextView>(R.id.tvAmount)
        // The font is set on every bind, so any recycled row ends up with it.
        AmountFormatter.applyFontByName(tvAmount, "fonts/JalreVoNum-Bold.ttf")
        tvAmount.text = AmountFormatter.formatCurrencyNoDecimals(item.amount, true)
        helper.setText(R.id.text1, item.type)
    }
}
