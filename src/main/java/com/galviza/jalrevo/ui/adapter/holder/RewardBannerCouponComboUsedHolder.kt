/*
 * Renders a rewards-banner page for a coupon combo whose coupons are already held, laying out one
 * to three coupon cards. The constructor binds the background and three nested card layouts, each
 * through its own child binding, and throws if any of them is absent. bindRewardsCenterData picks
 * the background and fills each card from the combo's detail list through bindCouponDetail. It
 * then sets the first card's width, hides unused cards and chooses card backgrounds by how many
 * coupons there are. All cards share one RewardCouponClickListener, which is created in the
 * constructor.
 */
package com.galviza.jalrevo.ui.adapter.holder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewbinding.ViewBindings
import com.galviza.adsdk.widgets.banner.bannerview.BaseViewHolder
import com.galviza.jalrevo.main.databinding.MainHomePageRewardsCouponComboUsedItemBinding
import com.galviza.jalrevo.main.databinding.MainHomePageRewardsCouponComboUsedItemChildBinding
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardsCenterInfo
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardsCouponDetailInfo
import com.galviza.jalrevo.ui.adapter.rewards.RewardsBannerAdapterHolder
import app.account.login.DispatchLambda
import app.resources12.DrawableIds
import app.resources12.ViewIds
import app.rewards.click.RewardCouponClickListener
import app.util.CommonUtils as AmountFormatter
import app.view.setVisibleOrGone

class RewardBannerCouponComboUsedHolder : BaseViewHolder<HomeRewardsCenterInfo>,
        RewardsBannerAdapterHolder {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    val binding: MainHomePageRewardsCouponComboUsedItemBinding

    /**
     * Shared by all three cards; each card carries its own detail as a tag.
     */
    private val clickListener: RewardCouponClickListener

    private val darkMode: Boolean

    constructor(
            itemView: View,
            darkModel: Boolean,
            clearRewardResultCache: DispatchLambda
    ) : super(itemView) {
        this.darkMode = darkModel
        clickListener = RewardCouponClickListener(itemView, clearRewardResultCache, DEFAULT_TYPE)
        // Looks up every view of the layout; the id of the first missing one is reported.
        var id = ViewIds.ivBg
        val backgroundImage = ViewBindings.findChildViewById<ImageView>(itemView, id)
        if (backgroundImage != null) {
            id = ViewIds.vCoupon1
            val coupon1View = ViewBindings.findChildViewById<View>(itemView, id)
            if (coupon1View != null) {
                // Each card is a nested layout, so it gets its own child binding bound to the view
                // that was found.
                val coupon1 = MainHomePageRewardsCouponComboUsedItemChildBinding.bind(coupon1View)
                id = ViewIds.vCoupon2
                val coupon2View = ViewBindings.findChildViewById<View>(itemView, id)
                if (coupon2View != null) {
                    val coupon2 = MainHomePageRewardsCouponComboUsedItemChildBinding.bind(coupon2View)
                    id = ViewIds.vCoupon3
                    val coupon3View = ViewBindings.findChildViewById<View>(itemView, id)
                    if (coupon3View != null) {
                        val coupon3 = MainHomePageRewardsCouponComboUsedItemChildBinding.bind(coupon3View)
                        binding = MainHomePageRewardsCouponComboUsedItemBinding(
                                itemView as ConstraintLayout,
                                backgroundImage,
                                coupon1,
                                coupon2,
                                coupon3
                        )
                        return
                    }
                }
            }
        }
        // id holds the lookup that failed, so the exception message gives that view's resource
        // name.
        val resourceName = itemView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Does nothing when either the card binding or the detail is null, so the card keeps its
     * previous content.
     */
    private fun bindCouponDetail(
            childBinding: MainHomePageRewardsCouponComboUsedItemChildBinding?,
            detailInfo: HomeRewardsCouponDetailInfo?
    ) {
        detailInfo?.let { detail ->
            childBinding?.titleText?.text = detail.couponTitle
            // A missing nominal value is shown as 0; if the formatted text is "25.00", the replace
            // turns it into "25".
            childBinding?.amountText?.text =
                    AmountFormatter.formatCurrencyNoDecimals(detail.couponNominaValue ?: 0, true)
                            .replace(".00","")
            // Each card layout gets the shared listener and carries its own detail as a tag.
            childBinding?.itemLayout?.setOnClickListener(clickListener)
            childBinding?.itemLayout?.tag = detail
        }
    }

    override fun bindRewardsCenterData(
        data: HomeRewardsCenterInfo,
        claimListener: View.OnClickListener
    ) {

        // Nothing is bound when couponCombo is null, so all views keep what an earlier bind set.
        // Inside, the dark URL wins only when darkMode is set and that URL is non-empty; otherwise
        // backGroupUrl is used, and an empty URL loads no image.
        data.couponCombo?.let { couponCombo ->
            val backUrl = if (
                darkMode
                && !TextUtils.isEmpty(couponCombo.darkBackGroupUrl)
            )
                couponCombo.darkBackGroupUrl else couponCombo.backGroupUrl

            if (!TextUtils.isEmpty(backUrl)) {
                AmountFormatter.loadRemoteImage(binding.backgroundImage, backUrl)
            }

            // A null or empty list skips all card binding. A list longer than three still fills
            // only the first three cards.
            couponCombo.couponDetailInfoList
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { detailList ->
                        bindCouponDetail(
                                binding.coupon1,
                                detailList[0]
                        )

                        // A single coupon takes half of the row width.
                        binding.coupon1?.root?.let { couponRoot ->
                            (couponRoot.parent as? ConstraintLayout).let { container ->
                                val set = ConstraintSet()
                                set.clone(container)
                                // With one coupon the first card gets 0.5 of its parent's width;
                                // with two or more coupons its percent width is set to 0.
                                set.constrainPercentWidth(
                                        couponRoot.id,
                                        if (detailList.size == 1) 0.5f else 0f
                                )
                                set.applyTo(container)
                            }
                        }

                        // A second detail fills and shows coupon2; without one, that card is set
                        // to gone. The third card follows the same rule below.
                        detailList.getOrNull(1)?.let { detail ->
                            bindCouponDetail(binding.coupon2, detail)
                            binding.coupon2?.itemLayout?.setVisibleOrGone(true)
                        } ?: binding.coupon2?.itemLayout?.setVisibleOrGone(false)

                        detailList.getOrNull(2)?.let { detail ->
                            bindCouponDetail(binding.coupon3, detail)
                            binding.coupon3?.itemLayout?.setVisibleOrGone(true)
                        } ?: binding.coupon3?.itemLayout?.setVisibleOrGone(false)

                        // The size is at least 1 here. One or two coupons use the big card
                        // background on the shown cards; three or more use the regular background
                        // on all three cards.
                        when (detailList.size) {
                            1 -> {
                                binding.coupon1?.backgroundImage
                                        ?.setImageResource(DrawableIds.main_reward_coupon_item_bg_big)
                            }
                            2 -> {
                                binding.coupon1?.backgroundImage
                                        ?.setImageResource(DrawableIds.main_reward_coupon_item_bg_big)

                                binding.coupon2?.backgroundImage
                                        ?.setImageResource(DrawableIds.main_reward_coupon_item_bg_big)
                            }
                            else -> {
                                binding.coupon1?.backgroundImage
                                        ?.setImageResource(DrawableIds.main_reward_coupon_item_bg)

                                binding.coupon2?.backgroundImage
                                        ?.setImageResource(DrawableIds.main_reward_coupon_item_bg)

                                binding.coupon3?.backgroundImage
                                        ?.setImageResource(DrawableIds.main_reward_coupon_item_bg)
                            }
                        }
                    }
        }
    }
}
