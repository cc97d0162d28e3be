/*
 * Binds each recent biller to a row: the institution logo is loaded with 4 dp rounded corners and
 * one drawable as both placeholder and error image, the short name or the full biller name is
 * shown, and the row is dimmed unless status is 1. A small label image is picked from a light or
 * dark URL, then shown or hidden.
 */
package com.galviza.jalrevo.betting.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.dp
import app.image.ImageRequestOptions
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.util.CommonUtils
import app.view.setVisibleOrGone

class BettingRecentBillerAdapter :
    BaseQuickAdapter<BettingBillerListItemBean, BaseViewHolder>(LayoutRes.qt_item_betting_recent_bill) {

    /**
     * Fixed at false, so the label choice below always takes billerLabelPicture.
     */
    val darkMode = false

    override fun convert(holder: BaseViewHolder, item: BettingBillerListItemBean) {
        item.run {
            //recent biller icon
            val billIV = holder.getView<ImageView>(ViewIds.ivRecentBill)
            // A null logo is passed as an empty string rather than null.
            CommonUtils.loadImageWithRequestOptions(
                billIV,
                this?.institutionLogo ?: "",
                ImageRequestOptions()
                    .placeholder(DrawableIds.cv_jalrevo_logo_7)
                    .error(DrawableIds.cv_jalrevo_logo_7)
                    .transform(RoundedCorners(4.dp))
            )

            // TextUtils.isEmpty treats null and "" alike, so either one falls back to billerName.
            holder.setText(
                ViewIds.tvRecentBill,
                if (TextUtils.isEmpty(this.shortName)) {
                    this.billerName
                } else {
                    this.shortName
                }
            )

            //enable or disabled
            val enable = this?.status != null && this.status == 1
            // Only status 1 counts as enabled; a null or any other status shows text and icon at
            // half opacity, and both branches set alpha so a reused row never keeps an old value.
            holder.getView<TextView>(ViewIds.tvRecentBill)?.alpha = if (enable) 1f else 0.5f
            holder.getView<ImageView>(ViewIds.ivRecentBill)?.alpha = if (enable) 1f else 0.5f

            holder.getView<ImageView>(ViewIds.ivRemark)?.let {
                // The dark picture is used only when darkMode is true and billerLabelDarkPicture
                // is non-empty.
                val picUrl = if (TextUtils.isEmpty(billerLabelDarkPicture)
                    || !darkMode
                ) {
                    billerLabelPicture
                } else {
                    billerLabelDarkPicture
                }
                // Visibility is set in both branches, so a recycled row never keeps a label from a
                // previous item.
                if (picUrl.isNullOrEmpty()) {
                    it.setVisibleOrGone(false)
                } else {
                    it.setVisibleOrGone(true)
                    // The height is fixed at 14 dp.
                    CommonUtils.loadImageWithSize(it, picUrl, Int.MIN_VALUE, 14.dp)
                }
            }
        }
    }
}
