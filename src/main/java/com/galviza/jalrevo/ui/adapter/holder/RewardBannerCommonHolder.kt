/*
 * Shows one common rewards-center entry in a home banner, binding a HomeRewardsCenterInfo's oldDto
 * to the title, description, label, icon and a right-hand button. As in the task row holder, init
 * builds the view binding by finding each child in turn and throwing if one is missing.
 * bindRewardsCenterData then picks the click behavior. The description acts as a link when
 * contentAndroidUrl is set. The button routes through its overlay with the primary listener when
 * androidUrl is set, or otherwise through the caller's claimListener on the button itself. Two
 * RewardTaskClickListener instances, with states 1 and 2, are made once per holder and reused
 * across binds.
 */
package com.galviza.jalrevo.ui.adapter.holder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.rewards.click.RewardTaskClickListener
import app.resources12.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import app.view.setUnderline
import app.view.setVisibleOrGone
import style.setButtonStyle
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.adsdk.widgets.banner.bannerview.BaseViewHolder
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.main.databinding.MainHomePageRewardsCommonItemBinding
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardsCenterInfo
import com.galviza.jalrevo.ui.adapter.rewards.RewardsBannerAdapterHolder

class RewardBannerCommonHolder(itemView: View) : BaseViewHolder<HomeRewardsCenterInfo>(itemView),
    RewardsBannerAdapterHolder {

    val binding: MainHomePageRewardsCommonItemBinding

    companion object {
        const val defaultState = 0
    }

    /**
     * This is built before init runs, since initializers run in declaration order; its state 1
     * sets it apart from the description's listener.
     */
    private val primaryClickListener = RewardTaskClickListener(
        itemView,
        1
    )

    private val secondaryClickListener = RewardTaskClickListener(
        itemView,
        2
    )

    init {
        binding = bindViews(itemView)
    }

    /**
     * Lookup order is btnRight, btnRightClick, ivIcon, tvDesc, tvLabel, tvTitle. id keeps the last
     * ID tried, so the exception names the first missing child.
     */
    private fun bindViews(itemView: View): MainHomePageRewardsCommonItemBinding {
        val rootView = itemView
        var id = ViewIds.btnRight
        val btnRight =
            ViewBindings.findChildViewById<PpButton>(rootView, id)
        if (btnRight != null) {
            id = ViewIds.btnRightClick
            val btnRightClick =
                ViewBindings.findChildViewById<View>(rootView, id)
            if (btnRightClick != null) {
                id = ViewIds.ivIcon
                val ivIcon =
                    ViewBindings.findChildViewById<ImageView>(rootView, id)
                if (ivIcon != null) {
                    id = ViewIds.tvDesc
                    val tvDesc =
                        ViewBindings.findChildViewById<TextView>(rootView, id)
                    if (tvDesc != null) {
                        id = ViewIds.tvLabel
                        val tvLabel =
                            ViewBindings.findChildViewById<RoundedTextView>(rootView, id)
                        if (tvLabel != null) {
                            id = ViewIds.tvTitle
                            val tvTitle =
                                ViewBindings.findChildViewById<TextView>(rootView, id)
                            if (tvTitle != null) {
                                // The root cast throws ClassCastException if the row layout's root
                                // is not a ConstraintLayout.
                                return MainHomePageRewardsCommonItemBinding(
                                    rootView as ConstraintLayout,
                                    btnRight,
                                    btnRightClick,
                                    ivIcon,
                                    tvDesc,
                                    tvLabel,
                                    tvTitle
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindRewardsCenterData(data: HomeRewardsCenterInfo, claimListener: View.OnClickListener) {
        // A null oldDto, or a null field, gives an empty string, so text from a previous row never
        // lingers.
        binding?.tvTitle?.text = data.oldDto?.showTitle ?: ""
        binding?.tvDesc?.text = data.oldDto?.showContent ?: ""
        // A null or empty label hides tvLabel, and the next bind that has a label shows it again.
        if (TextUtils.isEmpty(data.oldDto?.showLabel)) {
            setVisibleOrGone(binding?.tvLabel, false)
        } else {
            setVisibleOrGone(binding?.tvLabel, true)
            binding?.tvLabel?.text = data.oldDto?.showLabel ?: ""
        }
        // A non-empty showIcon is loaded with a gray default icon as placeholder. Null or empty
        // shows the gray default icon.
        var palmZoneTaskIconUrl: String? = null
        data.oldDto?.let {
            if (!it.showIcon.isNullOrEmpty()) palmZoneTaskIconUrl = it.showIcon
        }
        CommonUtils.loadImageWithPlaceholder(
            binding?.ivIcon,
            palmZoneTaskIconUrl,
            DrawableIds.cv_default_jalrevo_icon_gray
        )
        // With a URL, oldDto is stored as the tag on the description view before the listener is
        // attached. Without one, the tag, listener, color and underline are all reset so a reused
        // row does not keep the link look.
        if (!TextUtils.isEmpty(data.oldDto?.contentAndroidUrl)) {
            binding?.tvDesc?.tag = data.oldDto
            binding?.tvDesc?.setOnClickListener(secondaryClickListener)
            binding?.tvDesc?.setTextColor(ColorRes2.ppColorPrimary.colorInt(itemView.context))
            binding?.tvDesc?.setUnderline(true)
        } else {
            binding?.tvDesc?.tag = ""
            binding?.tvDesc?.setOnClickListener(null)
            binding?.tvDesc?.setTextColor(ColorRes2.ppColorTextNormal.colorInt(itemView.context))
            binding?.tvDesc?.setUnderline(false)
        }
        // This clears any loading state left on the button by a previous bind before its label is
        // set.
        binding?.btnRight?.setLoading(false)
        binding?.btnRight?.setText(
            data.oldDto?.buttonContent ?: ""
        )
        // let is called without ?., so it runs even when oldDto or androidUrl is null, and
        // isNullOrEmpty sends both of those cases to the claim branch.
        data.oldDto?.androidUrl.let {
            if (!it.isNullOrEmpty()) {
                binding?.btnRight?.setButtonStyle(true, itemView.context)
                binding?.btnRightClick?.tag = data.oldDto
                binding?.btnRightClick?.setOnClickListener(primaryClickListener)
            } else {
                // With no androidUrl, the overlay loses its tag and listener and is made
                // non-clickable, so taps reach btnRight, which carries oldDto as its tag and the
                // caller's claimListener.
                binding?.btnRight?.setButtonStyle(false, itemView.context)
                binding?.btnRightClick?.tag = null
                binding?.btnRightClick?.setOnClickListener(null)
                binding?.btnRightClick?.isClickable = false
                binding?.btnRight?.tag = data.oldDto
                binding?.btnRight?.setOnClickListener(claimListener)
            }
        }
    }
}
