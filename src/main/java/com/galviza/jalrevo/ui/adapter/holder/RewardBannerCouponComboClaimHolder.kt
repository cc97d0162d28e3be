/*
 * Renders one rewards-banner page for a coupon combo that can still be claimed. The constructor
 * resolves the item's child views by id and wraps them in a binding, throwing when any view is
 * absent. bindRewardsCenterData then fills the title, content and background from the combo and
 * attaches the caller's claim listener to the button. The dark-mode flag is fixed at construction
 * and decides both the background URL and the text color.
 */
package com.galviza.jalrevo.ui.adapter.holder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.adsdk.widgets.banner.bannerview.BaseViewHolder
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.main.databinding.MainHomePageRewardsCouponComboClaimItemBinding
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardsCenterInfo
import com.galviza.jalrevo.ui.adapter.rewards.RewardsBannerAdapterHolder
import app.resources12.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils as AmountFormatter

class RewardBannerCouponComboClaimHolder : BaseViewHolder<HomeRewardsCenterInfo>, RewardsBannerAdapterHolder {
    val binding: MainHomePageRewardsCouponComboClaimItemBinding
    private val darkMode: Boolean

    constructor(itemView: View, darkModel: Boolean) : super(itemView) {
        this.darkMode = darkModel
        // Looks up every view of the layout; the id of the first missing one is reported.
        var id = ViewIds.btnRight
        val submitButton = ViewBindings.findChildViewById<PpButton>(itemView, id)
        if (submitButton != null) {
            id = ViewIds.ivBg
            val backgroundImage = ViewBindings.findChildViewById<ImageView>(itemView, id)
            if (backgroundImage != null) {
                id = ViewIds.ivCouponBg
                if (ViewBindings.findChildViewById<ImageView>(itemView, id) != null) {
                    id = ViewIds.tvCouponAmount
                    val contentText = ViewBindings.findChildViewById<TextView>(itemView, id)
                    if (contentText != null) {
                        id = ViewIds.tvTitle
                        val titleText = ViewBindings.findChildViewById<TextView>(itemView, id)
                        if (titleText != null) {
                            // The coupon background view is only checked for presence and is not
                            // kept in the binding; the cast throws ClassCastException if the root
                            // is not a ConstraintLayout.
                            binding = MainHomePageRewardsCouponComboClaimItemBinding(
                                itemView as ConstraintLayout,
                                submitButton,
                                backgroundImage,
                                contentText,
                                titleText
                            )
                            return
                        }
                    }
                }
            }
        }
        // Reached when a lookup returned null; id still holds the one that failed, so the message
        // names that view's resource.
        val resourceName = itemView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindRewardsCenterData(
        data: HomeRewardsCenterInfo,
        claimListener: View.OnClickListener
    ) {
        // Clears any loading state on the button before the item is bound again.
        binding.submitButton.setLoading(false)
        data.couponCombo?.let { couponCombo ->
            binding.titleText.text = couponCombo.couponComboTitle
            binding.contentText.text = couponCombo.couponComboContent
            // The dark URL is used only when darkMode is set and that URL is non-empty; for
            // example, darkMode true with an empty dark URL falls back to backGroupUrl. An empty
            // result loads nothing and leaves the image as it was.
            val backUrl =
                if (
                    !darkMode || TextUtils.isEmpty(couponCombo.darkBackGroupUrl)
                )
                    couponCombo.backGroupUrl
                else couponCombo.darkBackGroupUrl
            if (!TextUtils.isEmpty(backUrl))
                AmountFormatter.loadRemoteImage(binding.backgroundImage, backUrl)
        }

        // Colors are applied even when couponCombo is null, so the text color always follows the
        // dark-mode flag.
        val colorRes =
            if (darkMode)
                ColorRes2.ppColorButtonTextWhite
            else ColorRes2.ppColorPrimary
        binding.titleText.setTextColor(colorRes.colorInt(itemView.context))
        binding.contentText.setTextColor(colorRes.colorInt(itemView.context))

        // The combo, possibly null, is stored as the button's tag, so it travels with the clicked
        // view to the shared claim listener.
        binding.submitButton.tag = data.couponCombo
        binding.submitButton.setOnClickListener(claimListener)
    }
}
