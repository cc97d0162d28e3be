/*
 * Shows preset amount options as tappable tiles, each with the formatted amount, an optional
 * corner-mark image chosen by darkMode, optional discount text, and a purple highlight on
 * selectedPosition. The amounts property gives a plain Int view of dataList, and its setter
 * rebuilds that list from bare amounts. Nothing here changes selectedPosition, so the caller sets
 * it and refreshes the list.
 */
package com.galviza.jalrevo.betting.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import viewutil.ViewUtils

import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.DrawableRes
import com.galviza.jalrevo.teller.bean.BettingAcmountItemData

import common.AmountFormatter
import com.galviza.jalrevo.core.util.ImageLoader

import app.theme.ColorRes2 as AppColors

import resources.IdRes
import mainres.LayoutRes2

class BettingPresetAmountAdapter(context: Context?, val darkMode: Boolean) : BaseRecyclerViewAdapter<BettingAcmountItemData>(context) {

    /**
     * -1 highlights no tile, since no bound position equals it.
     */
    var selectedPosition = -1

    /**
     * The preset amounts alone; setting them replaces the options with plain amounts (no discount
     * text or corner mark). The caller refreshes the list.
     */
    var amounts: List<Int>
        get() = dataList.map { (it.amountOption ?: 0L).toInt() }
        set(value) {
            // Replacing dataList drops the old items' discount text and corner marks, and
            // selectedPosition keeps its value.
            dataList = value.map { amount -> BettingAcmountItemData().apply { amountOption = amount.toLong() } }.toMutableList()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is BettingAmountHolder) {
            return
        }
        // Skips binding when the list is null or the position lies past its end.
        if (dataList == null || position >= dataList.size) {
            return
        }
        val item = dataList[position]
        holder.amountText.text = AmountFormatter.format(item.amountOption?:0L)
        // Smaller text for very large amounts
        if ((item.amountOption?:0L) > 100000000L){
            // The cutoff is strict: 100000000 stays at 20f, while 100000001 drops to 16f.
            holder.amountText.textSize = 16f
        }else{
            holder.amountText.textSize = 20f
        }
        // darkMode picks which of the item's two URLs to show, and an empty or null URL hides the
        // icon.
        val cornerMarkUrl = if (darkMode) dataList.get(position).darkCornerMarkUrl else dataList.get(position).cornerMarkUrl
        if (!TextUtils.isEmpty(cornerMarkUrl)) {
            ViewUtils.setVisible(holder.bonusIcon, true)
            ImageLoader.loadImage(holder.bonusIcon, cornerMarkUrl)
        } else {
            ViewUtils.setVisible(holder.bonusIcon, false)
        }

        // The bound position is written on every bind because rows are recycled between positions.
        holder.itemView.tag = position

        // Both branches set the background and text color so that a recycled row does not keep a
        // stale highlight.
        if (position == selectedPosition) {
            holder.amountArea.background = ContextCompat.getDrawable(context, DrawableRes.cv_rect_corner_8_bg_f6f6fa_storke_purple)
            holder.amountText.setTextColor(ContextCompat.getColor(context, ColorRes.text_color_purple))
        } else {
            holder.amountArea.background = ContextCompat.getDrawable(context, DrawableRes.cv_shape_rect_corner_8_bg_dark)
            holder.amountText.setTextColor(ContextCompat.getColorStateList(context, AppColors.ppColorTextPrimary))
        }
        // The text is set even when hidden, which clears any text a recycled row still held.
        ViewUtils.setVisible(holder.discountText, !TextUtils.isEmpty(item.discountText))
        holder.discountText.text = item.discountText
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(LayoutRes2.qt_layout_item_betting_preset_amount, parent, false)
        return BettingAmountHolder(itemView)
    }

    /**
     * Finds its four views once per row and passes the whole row to bindClickView in the base
     * holder.
     */
    inner class BettingAmountHolder(itemView: View) : BaseRecyclerViewHolder(itemView) {

        var amountText: TextView = itemView.findViewById(IdRes.tvAmount)
        var bonusIcon: ImageView = itemView.findViewById(IdRes.tvBonus)
        var discountText: TextView = itemView.findViewById(IdRes.tvDiscount)
        var amountArea: LinearLayout = itemView.findViewById(IdRes.amount_area)

        init {
            bindClickView(itemView)
        }

    }
}
