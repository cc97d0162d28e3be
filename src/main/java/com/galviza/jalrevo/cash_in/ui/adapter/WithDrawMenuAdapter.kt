/*
 * Binds each withdrawal menu entry to a row. The row shows its copywriting text, a picture from
 * pictureUrl loaded as a circle, and a label image from labelUrl loaded through the plain remote
 * loader.
 */
package com.galviza.jalrevo.cash_in.ui.adapter

import app.resources4.LayoutRes
import app.resources4.ViewIdRes
import app.util.CommonUtils as AmountFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.bean.rsp.WithdrawalMenuRsp

class WithDrawMenuAdapter : BaseQuickAdapter<WithdrawalMenuRsp.WithdrawalMenuBean, BaseViewHolder>(LayoutRes.cash_in_item_withdraw_menu) {

    /**
     * convert runs for every bound row, so both images are loaded again into recycled views.
     */
    override fun convert(holder: BaseViewHolder, item: WithdrawalMenuRsp.WithdrawalMenuBean) {
        holder.setText(ViewIdRes.tvContent, item.copywriting)
        AmountFormatter.loadCircleImage(holder.getView(ViewIdRes.ivPic), item.pictureUrl)
        //标签
        AmountFormatter.loadRemoteImage(holder.getView(ViewIdRes.iv_tag), item.labelUrl)
    }
}
