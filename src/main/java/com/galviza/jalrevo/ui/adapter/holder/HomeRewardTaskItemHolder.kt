/*
 * Holds the views of a rewards task row on the home page, as a banner-style BaseViewHolder for
 * PalmZoneTaskBean. The constructor builds the view binding by hand from itemView. It checks each
 * required child in a fixed order and throws as soon as one is absent. Each holder also creates
 * one RewardTaskClickListener from itemView and defaultState.
 */
package com.galviza.jalrevo.ui.adapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.rewards.click.RewardTaskClickListener
import app.resources12.ViewIds
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.adsdk.widgets.banner.bannerview.BaseViewHolder
import com.galviza.jalrevo.main.databinding.MainHomePageRewardsTaskCenterItemBinding
import com.galviza.jalrevo.main.export.bean.PalmZoneTaskBean

class HomeRewardTaskItemHolder(itemView: View) : BaseViewHolder<PalmZoneTaskBean>(itemView) {

    /**
     * Declared without an initializer and assigned in init, so bindViews must succeed before
     * binding can be read.
     */
    val binding: MainHomePageRewardsTaskCenterItemBinding

    companion object {
        const val defaultState = 0
    }

    /**
     * Property initializers and init blocks run in declaration order, so clickHelper exists before
     * binding is assigned.
     */
    val clickHelper = RewardTaskClickListener(itemView, defaultState)

    init {
        binding = bindViews(itemView)
    }

    /**
     * Each lookup runs only if the one before it found its view, and id keeps the last ID tried.
     * For example, if btnRight is found but ivIcon is missing, id is ViewIds.ivIcon and the
     * exception names that resource.
     */
    private fun bindViews(itemView: View): MainHomePageRewardsTaskCenterItemBinding {
        val rootView = itemView
        var id = ViewIds.btnRight
        val btnRight =
            ViewBindings.findChildViewById<PpButton>(rootView, id)
        if (btnRight != null) {
            id = ViewIds.ivIcon
            val ivIcon =
                ViewBindings.findChildViewById<ImageView>(rootView, id)
            if (ivIcon != null) {
                id = ViewIds.tvTaskDesc
                val tvTaskDesc =
                    ViewBindings.findChildViewById<TextView>(rootView, id)
                if (tvTaskDesc != null) {
                    id = ViewIds.tvTaskTitle
                    val tvTaskTitle =
                        ViewBindings.findChildViewById<TextView>(rootView, id)
                    if (tvTaskTitle != null) {
                        // The cast throws ClassCastException if the row's root view is not a
                        // ConstraintLayout.
                        return MainHomePageRewardsTaskCenterItemBinding(
                            rootView as ConstraintLayout,
                            btnRight,
                            ivIcon,
                            tvTaskDesc,
                            tvTaskTitle
                        )
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the error
        // message.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
