/*
 * Binds one coupon-package row in the banner adapter, tinting its parts from the item's coupon
 * color and showing or hiding the coupon block. convert derives one base color and a translucent
 * variant, then picks the dark or light icon by asking the getIsDark supplier. It fills amount,
 * name and claim status only when the item has a claim id and showCoupon is true. A tap on
 * layoutCouponCL is forwarded to the owning adapter's itemClickListener as
 * onCouponPackageItemClick, which is where the claim request starts.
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
import util.CommonUtils.getViewString

class CouponPackageProvider(
    private val coupon: ModelActivityBannerWithCoupon,
    private val getIsDark: BannerAdapterSupplier,
    private val getItemClick: BannerAdapterSupplier
) : BaseItemProvider<BannerWithCouponBean>() {
    init {
        // onChildClick fires only for ids registered here, so without this the coupon area tap
        // would never reach the adapter listener.
        addChildClickViewIds(ViewIds.layoutCouponCL)
    }

    /**
     * Ties this provider to items the adapter marks with TYPE_COUPON_PACKETAGE_ITEM.
     */
    override val itemViewType: Int
        get() = ModelActivityBannerWithCoupon.TYPE_COUPON_PACKETAGE_ITEM
    override val layoutId: Int
        get() = LayoutRes.qt_layout_banner_with_couponp_package

    override fun convert(holder: BaseViewHolder, item: BannerWithCouponBean) {
        val ivCouponBg = holder.getViewOrNull<ImageView>(ViewIds.ivCouponBg)
        // A null couponColor falls back to the theme primary; a present one is parsed with that
        // same primary passed as its fallback.
        val couponColor = item.couponColor?.let {
            it.hexToColorInt(
                context,
                ColorRes2.ppColorPrimary
            )
        } ?: colorInt(ColorRes2.ppColorPrimary, context)
        // Alpha 51 out of 255 gives a 20% opacity copy of the coupon color, used for the icon
        // background and the name chip.
        val bgColor = ColorUtils.setAlphaComponent(couponColor, 51)
        ivCouponBg?.setRoundedBackground(bgColor, getDp(8).toFloat())
        holder.getViewOrNull<TextView>(ViewIds.tvStatus)
            ?.setRoundedBackground(couponColor, getDp(16).toFloat())
        val tvCouponName = holder.getViewOrNull<TextView>(ViewIds.tvCouponName)
        tvCouponName?.setRoundedBackground(
            bgColor,
            radii = floatArrayOf(
                0f, 0f, 0f, 0f,
                getDp(4).toFloat(), getDp(4).toFloat(), getDp(4).toFloat(), getDp(4).toFloat()
            )
        )
        tvCouponName?.setTextColor(couponColor)
        holder.getViewOrNull<DashedLineView>(ViewIds.dlvCoupon)?.setDashColor(couponColor)
        val ivIcon: ImageView? = holder.getViewOrNull(ViewIds.ivIcon)
        // The dark image wins only when the supplier returns true and darkImage is non-empty;
        // otherwise lightImage is used, which may itself be empty.
        val url =
            if (getIsDark.invoke() as Boolean && !TextUtils.isEmpty(item.darkImage)) item.darkImage else item.lightImage
        // With an empty URL no image request is made and ivIcon is left as it is.
        if (!TextUtils.isEmpty(url)) {
            CommonUtils.loadImageWithRequestOptions(
                ivIcon, url,
                ImageRequestOptions()
                    .override(Int.MIN_VALUE, getDp(88))
                    .transform(RoundedCorners(getDp(8)))
            )
        }
        // A null claimId counts as 0, and showCoupon must be exactly true, so a null showCoupon
        // also hides the block.
        if ((item.claimId ?: 0L != 0L) && item.showCoupon == true) {
            holder.setGone(ViewIds.layoutCouponCL, false)
            holder.setGone(ViewIds.groupCoupon, false)
            // SpanUtils setters apply to the preceding append, so only the currency symbol gets
            // the 12dp size. Integer division by 100 drops the remainder: nominaValue 1250 shows
            // as 12, and a null value shows 0.
            holder.setText(
                ViewIds.tvCouponAmount,
                SpanUtils().append(BaseApplication.getCurrencySymbol())
                    .setFontSize(getDp(12))
                    .append(((item.nominaValue ?: 0L) / 100).toString())
                    .create()
            ).setTextColor(ViewIds.tvCouponAmount, couponColor)
                .setText(ViewIds.tvCouponName, item.couponName ?: "")
            // Unclaimed rows show the claim text with the coupon count in parentheses, for example
            // couponNumber 3 gives "claim(3)", and a null count shows "(0)".
            if (TextUtils.isEmpty(item.status)) holder.setText(
                ViewIds.tvStatus,
                "${getViewString(StringResources.qt_claim, coupon)}(${item.couponNumber ?: "0"})"
            )
            else holder.setText(ViewIds.tvStatus, CoreResourceRefs.core_use)
        } else {
            // Both views are hidden so a recycled holder does not keep the previous row's coupon.
            holder.setGone(ViewIds.layoutCouponCL, true)
            holder.setGone(ViewIds.groupCoupon, true)
        }
    }

    /**
     * Only the adapter position is forwarded; the handler reads the item again from mAdapter.
     */
    override fun onChildClick(helper: BaseViewHolder, view: View, data: BannerWithCouponBean, position: Int) {
        if (view.id == ViewIds.layoutCouponCL) {
            (getAdapter() as ModelActivityBannerWithCoupon.ModelBannerWithCouponAdapter?)?.itemClickListener?.onCouponPackageItemClick(position)
        }
    }


}
