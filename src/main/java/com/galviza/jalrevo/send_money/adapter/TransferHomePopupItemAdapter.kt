/*
 * Fills each popup entry row with the entry's name and an icon loaded from a remote URL.
 */
package com.galviza.jalrevo.send_money.adapter

import android.widget.ImageView
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.util.CommonUtils as AmountFormatter
import app.util.AppCommonUtils as AppStateChecks
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.send_money.bean.resp.BannerEntranceBean

internal class TransferHomePopupItemAdapter :
    BaseQuickAdapter<BannerEntranceBean, BaseViewHolder>(LayoutIds.sm_item_transfer_home_popup, null) {

    override fun convert(holder: BaseViewHolder, item: BannerEntranceBean) {
        holder.setText(ViewIds.tvPopupName, item.name)
        val ivPopupIcon = holder.getView<ImageView>(ViewIds.ivPopupIcon)
        // darkPic is used whenever the icon view reports dark mode, and pic otherwise; the choice
        // is made on every bind from the view itself rather than from a constructor flag.
        val picUrl = if (AppStateChecks.isViewDarkMode(ivPopupIcon)) item.darkPic else item.pic
        AmountFormatter.loadRemoteImage(ivPopupIcon, picUrl)
    }
}
