/*
 * Card widget built entirely in its constructor. It inflates the finance card layout, sets the
 * background and logo, gives the top label ad and the card ad their slot ids, and attaches click
 * handlers and text styling. The card ad hides itself when loading fails and shows itself when
 * loading succeeds. Every child view is reached through findCachedView, so the views map fills as
 * the constructor runs.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import viewutil.ViewUtils
import ads.DrawableUtils as AdTracker
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.interfaces.IAdListener
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.util.PayThreadUtils
import com.galviza.jalrevo.custom_view.ColorRes
import gc.ViewClickListener
import lg.ResourceDrawables
import app.account.res.ResourceIds
import creditres.ResourceLayouts
import creditres.ResourceStrings
import r1.StatusClickListener
import app.util.CommonUtils as FontUtils

class OcFinanceOkCard : FrameLayout {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Although views is declared further down, Kotlin runs property initializers before a
     * secondary constructor body, so the cache map exists when these lookups run. Each cast here
     * throws if the inflated layout lacks that id.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, ResourceLayouts.cs_finance_oc_card, this)
        setBackgroundResource(ResourceDrawables.cs_oc_home_flexi_limit_bg)
        (findCachedView(ResourceIds.top_logo_img) as ImageView).run {
            setImageResource(ResourceDrawables.cs_oc_flexi_logo_small_base_color)
        }
        (findCachedView(ResourceIds.top_label_sav) as SingleAdView)
                .run {
                    setSlotId(context.getString(ResourceStrings.oc_finance_oc_label_slot_id))
                }
        (findCachedView(ResourceIds.card_ad_view) as SingleAdView).run {
            // Visibility changes are posted through PayThreadUtils.runOnUiThread so the view is
            // touched on the UI thread whichever thread the ad SDK reports from; a click with a
            // null entity is ignored.
            setAdListener(object : IAdListener {
                override fun onClick(entity: AdEntity?) {
                    PayThreadUtils.runOnUiThread { entity?.let { AdTracker.handleAdClick(it) } }
                }

                override fun onLoadFailed() {
                    PayThreadUtils.runOnUiThread { (findCachedView(ResourceIds.card_ad_view) as SingleAdView?)?.visibility = View.GONE }
                }

                override fun onLoadSuccess() {
                    PayThreadUtils.runOnUiThread { (findCachedView(ResourceIds.card_ad_view) as SingleAdView?)?.visibility = View.VISIBLE }
                }

                override fun onClosed() {}
            })
            setSlotId(
                    context.getString(ResourceStrings.oc_loan_card_ad_slot_id_flexi)
            )
        }
        // The whole card and reactive_tv each get their own debounced click listener, and both
        // listeners are built with this card as their first argument.
        ViewUtils.setDebouncedClick(
                this,
                ViewClickListener(this, 28)
        )
        (findCachedView(ResourceIds.reactive_tv) as TextView).run {
            ViewUtils.setDebouncedClick(
                    this,
                    StatusClickListener(this@OcFinanceOkCard, 28)
            )
        }
        (findCachedView(ResourceIds.top_title_tv) as TextView).run {
            setTextColor(resources.getColor(ColorRes.text_color_black1))
        }
        (findCachedView(ResourceIds.amount_tv) as TextView).run {
            setTextColor(resources.getColor(ColorRes.text_color_black1))
        }
        (findCachedView(ResourceIds.calculate_tv) as TextView).run {
            setTextColor(resources.getColor(ColorRes.text_color_black1))
        }
        (findCachedView(ResourceIds.account_tv) as TextView).run {
            setTextColor(resources.getColor(ColorRes.text_color_black1))
        }
        (findCachedView(ResourceIds.amount_tv) as TextView).run {
            FontUtils.setTypeface(this, "fonts/JalreVoNum-Bold.ttf")
        }
    }

    /**
     * Applies one alpha to the logo, title and amount views only; the other children keep theirs.
     */
    private fun setViewAlpha(alpha: Float) {
        (findCachedView(ResourceIds.top_logo_img) as ImageView).run {
            setAlpha(alpha)
        }
        (findCachedView(ResourceIds.top_title_tv) as TextView).run {
            setAlpha(alpha)
        }
        (findCachedView(ResourceIds.amount_tv) as TextView).run {
            setAlpha(alpha)
        }
    }

    val views = mutableMapOf<Int, View?>()

    // Looks up a child view by id and caches it for later lookups
    fun findCachedView(id: Int): View? {
        var view = views[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                views[id] = view
            }
        }
        return view
    }
}
