/*
 * Binds one single-coupon row in the banner adapter with a tinted background, a light or dark
 * icon, and a coupon block shown only for items with a claim id and showCoupon true. It follows
 * the same color and visibility rules as the package row, with some differences. The amount is
 * formatted through CommonUtils.formatAmountNoDecimals, the name goes into tvOperatorName without
 * tinting, and the status label carries no count. Taps on layoutCouponCL reach the adapter's
 * itemClickListener as onSingleCouponItemClick, which then chooses between claiming and using.
 */
package com.galviza.jalrevo.teller.ui.view

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.DashedLineView
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.custom_view.utils.hexToColorInt
import com.galviza.jalrevo.teller.bean.resp.BannerWithCouponBean
import com.blankj.utilcode.util.SpanUtils
import app.resources9.CoreResourceRefs
import app.util.CommonUtils
import teller.coupon.BannerAdapterSupplier
import app.image.ImageRequestOptions
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.resources2.LayoutRes
import app.resources2.StringResources
import app.resources2.ViewIds
import app.theme.ColorRes2
import app.view.setRoundedBackground

class CouponSingleProvider(
    private val getIsDark: BannerAdapterSupplier,
    private val getItemClick: BannerAdapterSupplier
) : BaseItemProvider<BannerWithCouponBean>() {

    /**
     * Registering layoutCouponCL here is what makes onChildClick receive taps on the coupon area.
     */
    init {
        addChildClickViewIds(ViewIds.layoutCouponCL)
    }

    /**
     * Ties this provider to items the adapter marks with TYPE_SINGLE_COUPON_ITEM.
     */
    override val itemViewType: Int
        get() = ModelActivityBannerWithCoupon.TYPE_SINGLE_COUPON_ITEM
    override val layoutId: Int
        get() = LayoutRes.qt_layout_banner_with_coupon_item

    override fun convert(holder: BaseViewHolder, item: BannerWithCouponBean) {
        val ivCouponBg = holder.getViewOrNull<ImageView>(ViewIds.ivCouponBg)
        // A null couponColor uses the theme primary, which is also the fallback handed to the hex
        // parser.
        val couponColor = item.couponColor?.let {
            it.hexToColorInt(
                context,
                ColorRes2.ppColorPrimary
            )
        } ?: colorInt(ColorRes2.ppColorPrimary, context)
        // Alpha 51 out of 255 makes the icon background a 20% opacity copy of the coupon color.
        val bgColor = ColorUtils.setAlphaComponent(couponColor, 51)
        ivCouponBg?.setRoundedBackground(bgColor, getDp(8).toFloat())
        holder.getViewOrNull<TextView>(ViewIds.tvStatus)
            ?.setRoundedBackground(couponColor, getDp(16).toFloat())
        holder.getViewOrNull<DashedLineView>(ViewIds.dlvCoupon)?.setDashColor(couponColor)
        val ivIcon: ImageView? = holder.getViewOrNull(ViewIds.ivIcon)
        // darkImage is used only when the supplier returns true and darkImage is non-empty; every
        // other case uses lightImage.
        val url =
            if (getIsDark.invoke() as Boolean && !TextUtils.isEmpty(item.darkImage)) item.darkImage else item.lightImage
        // An empty URL skips the load and leaves ivIcon untouched.
        if (!TextUtils.isEmpty(url)) {
            CommonUtils.loadImageWithRequestOptions(
                ivIcon, url,
                ImageRequestOptions()
                    .override(Int.MIN_VALUE, getDp(88))
                    .transform(RoundedCorners(getDp(8)))
            )
        }
        // A null claimId is treated as 0, so the block is shown only for a non-zero id together
        // with showCoupon exactly true.
        if ((item.claimId ?: 0L != 0L) && item.showCoupon == true) {
            holder.setGone(ViewIds.layoutCouponCL, false)
            holder.setGone(ViewIds.groupCoupon, false)
            // The 12dp size applies only to the currency symbol, because the span setter affects
            // the preceding append; a null nominaValue is formatted as 0.
            holder.setText(
                ViewIds.tvCouponAmount,
                SpanUtils().append(BaseApplication.getCurrencySymbol())
                    .setFontSize(getDp(12))
                    .append(CommonUtils.formatAmountNoDecimals(item.nominaValue ?: 0L))
                    .create()
            ).setText(ViewIds.tvOperatorName, item.couponName ?: "")
            // An empty or null status shows the plain claim text, and any other status shows the
            // use text.
            if (TextUtils.isEmpty(item.status)) holder.setText(
                ViewIds.tvStatus,
                StringResources.qt_claim
            )
            else holder.setText(ViewIds.tvStatus, CoreResourceRefs.core_use)
        } else {
            // Hiding both views keeps a recycled holder from showing a previous row's coupon.
            holder.setGone(ViewIds.layoutCouponCL, true)
            holder.setGone(ViewIds.groupCoupon, true)
        }
    }

    /**
     * Only layoutCouponCL is handled; the position is forwarded and the handler looks the item up
     * again.
     */
    override fun onChildClick(helper: BaseViewHolder, view: View, data: BannerWithCouponBean, position: Int) {
        when (view.id) {
            ViewIds.layoutCouponCL -> {
                (getAdapter() as ModelActivityBannerWithCoupon.ModelBannerWithCouponAdapter?)?.itemClickListener?.onSingleCouponItemClick(position)
            }
        }
    }
}
