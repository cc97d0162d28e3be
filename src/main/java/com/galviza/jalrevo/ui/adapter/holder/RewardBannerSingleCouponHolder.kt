/*
 * Binds one coupon from a rewards-center record into a banner item. It fills the title, the
 * description, a two-size amount with the currency symbol, and an action button. The button's
 * label, style and click handler depend on the coupon status: an unissued coupon sends clicks to
 * the claim listener passed in by the caller, and any other status sends them to a
 * RewardCouponClickListener that the holder creates once. In both cases the button's tag carries
 * the coupon.
 */
package com.galviza.jalrevo.ui.adapter.holder

import android.view.View
import com.galviza.adsdk.widgets.banner.bannerview.BaseViewHolder
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.main.databinding.MainHomePageRewardsSingleCouponItemBinding
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardsCenterInfo
import com.galviza.jalrevo.ui.adapter.rewards.RewardsBannerAdapterHolder
import com.blankj.utilcode.util.SpanUtils
import app.account.login.DispatchLambda
import app.rewards.click.RewardCouponClickListener
import app.resources9.ResourceIds
import style.setButtonStyle
import app.util.CommonUtils

class RewardBannerSingleCouponHolder(
    itemView: View,
    clearRewardResultCache: DispatchLambda
) : BaseViewHolder<HomeRewardsCenterInfo>(itemView), RewardsBannerAdapterHolder {

    val binding: MainHomePageRewardsSingleCouponItemBinding
    /**
     * Created once per holder and reused on every rebind, so each bind only reattaches it to the
     * button.
     */
    val clickListener = RewardCouponClickListener(itemView, clearRewardResultCache, 2)

    init {
        // Binds to the views already inside itemView rather than inflating new ones, so itemView
        // must come from the matching layout.
        binding = MainHomePageRewardsSingleCouponItemBinding.bind(itemView)
    }

    /**
     * Sets every text, tag and listener again on each call, so a recycled holder keeps nothing
     * from the coupon it showed before.
     */
    override fun bindRewardsCenterData(data: HomeRewardsCenterInfo, claimListener: View.OnClickListener) {
        data.apply {
            // A missing coupon gives empty strings here, which clears any old text instead of
            // leaving it in place.
            binding?.tvCouponTitle?.text = coupon?.couponTitle ?: ""
            binding?.tvCouponDesc?.text = coupon?.couponContent ?: ""
            // Whole amounts are shown without the ".00" suffix
            val amountBuilder = SpanUtils()
                .append(BaseApplication.getCurrencySymbol())
                .setFontSize(16.dp)
                .append(CommonUtils.getAmountString(coupon?.couponNominaValue ?: 0L).replace(".00", ""))
                .setFontSize(24.dp)
                .create()
            // The symbol is drawn at 16dp and the digits at 24dp; a missing nominal value is
            // formatted as 0.
            binding?.tvCouponAmount?.text = amountBuilder
            // Clears any loading state left by an earlier claim click on this recycled button.
            binding?.btnRight?.setLoading(false)

            // An unissued coupon can still be claimed, otherwise it can be used
            if ("Unissued".equals(coupon?.status, ignoreCase = true)) {
                binding?.btnRight?.text = itemView.context?.getString(ResourceIds.core_claim) ?: ""
                binding?.btnRight?.setButtonStyle(false, itemView.context)
                binding?.btnRight?.tag = coupon
                // The caller's listener handles the claim.
                binding?.btnRight?.setOnClickListener(claimListener)
            } else {
                // A null status fails the case-insensitive match above and ends up in this Use
                // branch.
                binding?.btnRight?.text = itemView.context?.getString(ResourceIds.core_use) ?: ""
                binding?.btnRight?.setButtonStyle(true, itemView.context)
                binding?.btnRight?.tag = coupon
                // Use clicks go to the listener this holder shares across binds.
                binding?.btnRight?.setOnClickListener(clickListener)
            }
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
