/*
 * Binds recent betting billers with a rounded logo, a name, and an optional label image. Dark mode
 * is set once through the secondary constructor and only affects which label picture is chosen.
 * Inactive billers are dimmed.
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
import com.galviza.jalrevo.custom_view.utils.getDp
import app.image.ImageRequestOptions
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.util.CommonUtils
import app.view.setVisibleOrGone

class BettingHistoryBillerItemAdapter() : BaseQuickAdapter<BettingBillerListItemBean, BaseViewHolder>(
    LayoutRes.qt_item_betting_recent_bill){
    private var darkMode = false

    /**
     * The no-argument constructor leaves darkMode false.
     */
    constructor(darkMode: Boolean):this(){
        this.darkMode = darkMode
    }
    override fun convert(holder: BaseViewHolder, item: BettingBillerListItemBean) {
        val ivRecentBill: ImageView = holder.getView(ViewIds.ivRecentBill)
        // A null logo becomes "", so the error placeholder logo shows.
        CommonUtils.loadImageWithRequestOptions(ivRecentBill, item.institutionLogo.orEmpty(),
            ImageRequestOptions().error(DrawableIds.cv_jalrevo_logo_7).placeholder(DrawableIds.cv_jalrevo_logo_7).transform(RoundedCorners(getDp( 4)))
        )
        // shortName is preferred, with billerName as the fallback when it is null or empty.
        holder.setText(ViewIds.tvRecentBill, if (TextUtils.isEmpty(item.shortName)) item.billerName else item.shortName)
        // Only status 1 draws at full opacity. Any other value, including null, draws at half
        // opacity.
        val alpha = if (item.status == 1) 1.0f else 0.5f
        holder.getView<TextView>(ViewIds.tvRecentBill).alpha = alpha
        holder.getView<ImageView>(ViewIds.ivRecentBill).alpha = alpha
        holder.getView<ImageView>(ViewIds.ivRemark)?.let {
            // The dark label is used only in dark mode and when it is non-empty. Otherwise the
            // light label is used, which may itself be empty.
            val labelPath = if (!TextUtils.isEmpty(item.billerLabelDarkPicture) &&darkMode){
                item.billerLabelDarkPicture
            } else {
                item.billerLabelPicture
            }
            // With no usable label path, the view is hidden so a recycled row drops its old label.
            if (labelPath != null && labelPath?.isNotEmpty() == true){
                setVisibleOrGone(it, true)
                CommonUtils.loadImageWithSize(it, labelPath, Int.MIN_VALUE,getDp(14))
            }else{
                setVisibleOrGone(it, false)
            }
        }
    }
}
