/*
 * Shows the user's account posters in a horizontal-style list. View type 0 draws an empty-state
 * image. View type 1 draws a card with a title, a share or download button label and a poster
 * bitmap built from the account number and name. The copy, download and get-now views are
 * registered as child clicks for the adapter's listener.
 */
package com.galviza.jalrevo.send_money.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.date.TransferDisplayUtils
import app.resources8.DrawableIds
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.resources9.ResourceIds
import app.util.AppCommonUtils
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.send_money.bean.resp.PosterAccountBean

class PayMeAccountAdapter : BaseMultiItemQuickAdapter<PosterAccountBean, BaseViewHolder>() {
    init {
        // BaseMultiItemQuickAdapter takes the view type from each item's itemType, and only types
        // 0 and 1 have layouts here.
        addItemType(0, LayoutIds.sm_item_pay_me_empty);
        addItemType(1, LayoutIds.sm_item_pay_me_account);
        addChildClickViewIds(ViewIds.tv_copy_info, ViewIds.tv_download, ViewIds.tv_get_now)
    }

    override fun convert(holder: BaseViewHolder, item: PosterAccountBean) {
        when (holder.itemViewType) {
            // The empty state loads a remote image from the built icon URL and shows the bundled
            // drawable as its placeholder.
            0 -> CommonUtils.loadImageWithPlaceholder(holder.getView<ImageView>(ViewIds.iv_empty),
                    CommonUtils.buildIconUrl("/sm_ic_bg_pay_me_empty.png"),
                    DrawableIds.sm_ic_bg_pay_me_empty)

            1 -> {
                val params: RecyclerView.LayoutParams =
                        holder.itemView.layoutParams as RecyclerView.LayoutParams
                // Only the card at adapter position 0 gets a 16dp left margin. Every other card is
                // set to 0 explicitly because layout params survive recycling.
                params.setMargins(if (holder.adapterPosition == 0) DensityUtil.dp2px(16f) else 0, 0, 0, 0)
                holder.setText(ViewIds.tv_title, when (item.accountType) {
                    // accountType 1 or 2 is titled "Pay Me Number"; any other value, including 0,
                    // is titled "JalreVo Account Number".
                    1, 2 -> "Pay Me Number"
                    else -> "JalreVo Account Number"
                })
                // accountType 0 labels the button with the share string. Any other value uses the
                // download string.
                holder.setText(ViewIds.tv_download, when (item.accountType) {
                    0 -> context.getString(ResourceIds.core_share)
                    else -> context.getString(ResourceIds.core_download)
                })
                val view = holder.getView<ImageView>(ViewIds.iv_account)
                // Whatever spaces formatGroupsOfFour puts into the account number are turned into
                // dashes before drawing, and a null account name is drawn as an empty string.
                view.setImageBitmap(TransferDisplayUtils.createPosterBitmap(context,
                        AppCommonUtils.formatGroupsOfFour(item.mappingAccountNo).replace(" ", "-"),
                        item.accountName ?: ""))
            }
        }
    }
}
