/*
 * Renders a rewards-banner page for a single marketing coupon with a title, description, formatted
 * amount and action button. The constructor confirms that every view in the layout exists, keeps
 * only the button and the three texts in the binding, and throws on the first absent view.
 * bindRewardsCenterData reads everything from data.oldDto. It switches the button between a claim
 * state, wired to the caller's listener, and a use state, wired to a RewardCouponClickListener
 * built in the constructor.
 */
package com.galviza.jalrevo.ui.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.adsdk.widgets.banner.bannerview.BaseViewHolder
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.main.databinding.MainHomePageRewardsMarketingCouponItemBinding
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardsCenterInfo
import com.galviza.jalrevo.ui.adapter.rewards.RewardsBannerAdapterHolder
import com.blankj.utilcode.util.SpanUtils
import app.resources9.ResourceIds
import app.account.login.DispatchLambda
import app.resources12.ViewIds
import app.rewards.click.RewardCouponClickListener
import app.theme.ColorRes2
import app.theme.DrawableRes2
import app.util.CommonUtils as AmountFormatter

class RewardBannerMarketingCouponHolder : BaseViewHolder<HomeRewardsCenterInfo>,
        RewardsBannerAdapterHolder {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    val binding: MainHomePageRewardsMarketingCouponItemBinding

    private val clickListener: RewardCouponClickListener

    constructor(
            itemView: View,
            clearRewardResultCache: DispatchLambda
    ) : super(itemView) {
        // Handles the use-state button; it receives 1 as its last argument rather than this
        // class's DEFAULT_TYPE of 0.
        clickListener = RewardCouponClickListener(itemView, clearRewardResultCache, 1)
        // Looks up every view of the layout; the id of the first missing one is reported.
        var id = ViewIds.barrierCouponBg
        // The barrier, the guideline and both background views are only checked for presence and
        // are not kept in the binding.
        if (ViewBindings.findChildViewById<Barrier>(itemView, id) != null) {
            id = ViewIds.btnRight
            val submitButton = ViewBindings.findChildViewById<PpButton>(itemView, id)
            if (submitButton != null) {
                id = ViewIds.glCouponSplit
                if (ViewBindings.findChildViewById<Guideline>(itemView, id) != null) {
                    id = ViewIds.llCouponBg
                    if (ViewBindings.findChildViewById<LinearLayout>(itemView, id) != null) {
                        id = ViewIds.tvCouponAmount
                        val amountText = ViewBindings.findChildViewById<TextView>(itemView, id)
                        if (amountText != null) {
                            id = ViewIds.tvCouponDesc
                            val descText = ViewBindings.findChildViewById<TextView>(itemView, id)
                            if (descText != null) {
                                id = ViewIds.tvCouponTitle
                                val titleText = ViewBindings.findChildViewById<TextView>(itemView, id)
                                if (titleText != null) {
                                    id = ViewIds.vCouponLeftBg
                                    if (ViewBindings.findChildViewById<ImageView>(itemView, id) != null) {
                                        id = ViewIds.vCouponRightBg
                                        if (ViewBindings.findChildViewById<ImageView>(itemView, id) != null) {
                                            binding = MainHomePageRewardsMarketingCouponItemBinding(
                                                    itemView as ConstraintLayout,
                                                    submitButton,
                                                    amountText,
                                                    descText,
                                                    titleText
                                            )
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the lookup that failed, so the exception message carries that view's resource
        // name.
        val resourceName = itemView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindRewardsCenterData(
        data: HomeRewardsCenterInfo,
        claimListener: View.OnClickListener
    ) {
        // A missing oldDto leaves the title and description empty.
        binding.titleText.text = data.oldDto?.showTitle ?: ""
        binding.descText.text = data.oldDto?.showContent ?: ""

        // SpanUtils sizes the text appended just before each setFontSize, so the currency symbol
        // is 16dp and the amount 24dp. If formatAmount returns "50.00", the span shows the symbol
        // followed by "50". A missing value is formatted as 0.
        val amount =
                SpanUtils()
                        .append(BaseApplication.getCurrencySymbol())
                        .setFontSize(16.getDp())
                        .append(AmountFormatter.formatAmount(data.oldDto?.couponNominaValue ?: 0).replace(".00","") )
                        .setFontSize(24.getDp())
                        .create()
        binding.amountText.text = amount


        // Clears any loading state left on the button before it is set up again.
        binding.submitButton.setLoading(false)

        // The status "Unissued", in any letter case, gives the claim state: a filled primary
        // button with white text, handled by claimListener. A null oldDto or any other status
        // gives the use state.
        if ("Unissued".equals(data.oldDto?.couponStatus, ignoreCase = true)) {
            binding.submitButton.text = itemView.context?.getString(ResourceIds.core_claim) ?: ""
            binding.submitButton.setTextColor(
                    ColorRes2.ppColorButtonTextWhite.colorInt(itemView.context)
            )
            binding.submitButton.setBackgroundResource(
                    DrawableRes2.lib_ui_button_bg_corner_primary_4
            )
            binding.submitButton.tag = data.oldDto
            binding.submitButton.setOnClickListener(claimListener)
        } else {
            // Use state: an outlined button in the primary color, handled by this holder's
            // clickListener. Both states tag the button with oldDto, so it travels with the
            // clicked view.
            binding.submitButton.text = itemView.context?.getString(ResourceIds.core_use) ?: ""
            binding.submitButton.setTextColor(ColorRes2.ppColorPrimary.colorInt(itemView.context))
            binding.submitButton.setBackgroundResource(
                    DrawableRes2.lib_ui_button_bg_stroke_corner_3
            )
            binding.submitButton.tag = data.oldDto
            binding.submitButton.setOnClickListener(clickListener)
        }
    }
}
