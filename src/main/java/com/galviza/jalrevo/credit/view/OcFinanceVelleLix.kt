/*
 * Inflates the same card layout as OcFinanceOkCard, then overrides the label ad slot, logo, title,
 * account text and the background of the reactive button. Its card ad listener ties the ad's
 * visibility to the installment status view. The card and reactive_tv get separate debounced click
 * handlers, and all child lookups go through the findCachedView map.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import viewutil.ViewUtils
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.interfaces.CommonAdListener
import com.galviza.adsdk.widgets.SingleAdView
import d8.ClickHandler
import gc.BackClickListener
import lg.ResourceDrawables
import app.account.res.ResourceIds
import creditres.ResourceLayouts
import creditres.ResourceStrings
import app.util.CommonUtils as FontUtils
import ads.DrawableUtils as AdTracker

class OcFinanceVelleLix : FrameLayout {

    companion object {
        const val defaultValue = 0
    }

    /**
     * Property initializers, including views, run before this secondary constructor body, so
     * findCachedView works here; every cast throws if the layout lacks the id.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, ResourceLayouts.cs_finance_oc_card, this)
        (findCachedView(ResourceIds.top_label_sav) as SingleAdView)
                .run {
                    setSlotId(context.getString(ResourceStrings.oc_finance_cl_label_slot_id))
                }
        (findCachedView(ResourceIds.top_logo_img) as ImageView)
                .run {
                    setImageResource(ResourceDrawables.cs_oc_flexi_cash_logo_small_base_color)
                }
        (findCachedView(ResourceIds.top_title_tv) as TextView)
                .run {
                    text = context.getString(ResourceStrings.cs_oc_cash_loan)
                }
        (findCachedView(ResourceIds.reactive_tv) as TextView).run {
            setBackgroundResource(ResourceDrawables.cs_corner_12_bg_00a4a9)
        }
        (findCachedView(ResourceIds.account_tv) as TextView).run {
            text = context.getString(ResourceStrings.cs_oc_my_account)
        }
        (findCachedView(ResourceIds.amount_tv) as TextView).run {
            FontUtils.setTypeface(this, "fonts/JalreVoNum-Bold.ttf")
        }
        (findCachedView(ResourceIds.card_ad_view) as SingleAdView)
                .run {
                    setAdListener(object : CommonAdListener() {
                        // Shows the ad and viewBottom only while installment_status is not
                        // VISIBLE. If installment_status is VISIBLE, both become GONE; if it is
                        // GONE or INVISIBLE, both become VISIBLE. viewBottom must exist in the
                        // layout, or the !! throws.
                        override fun onLoadSuccess() {
                            super.onLoadSuccess()
                            (findCachedView(ResourceIds.card_ad_view) as SingleAdView?)?.run {
                                setVisibility(if ((findCachedView(ResourceIds.installment_status) as CLHomeFinanceInstallmentStatus).visibility == View.VISIBLE) View.GONE else View.VISIBLE)
                            }
                            findCachedView(ResourceIds.viewBottom)!!.visibility = if ((findCachedView(ResourceIds.installment_status) as CLHomeFinanceInstallmentStatus).visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        }

                        // A failed load hides only the ad; viewBottom keeps whatever visibility it
                        // had.
                        override fun onLoadFailed() {
                            super.onLoadFailed()
                            (findCachedView(ResourceIds.card_ad_view) as SingleAdView?)?.run {
                                setVisibility(View.GONE)
                            }
                        }

                        // Unlike the load callbacks, this does not call super and is not posted to
                        // the UI thread; a null entity is ignored.
                        override fun onClick(entity: AdEntity?) {
                            entity?.let {
                                AdTracker.handleAdClick(it)
                            }
                        }
                    })
                }
        // Both listeners are built with this card; the card-level one and the reactive_tv one are
        // different listener classes with different numeric arguments.
        ViewUtils.setDebouncedClick(
                this,
                BackClickListener(this, 26)
        )
        (findCachedView(ResourceIds.reactive_tv) as TextView).run {
            ViewUtils.setDebouncedClick(
                    this,
                    ClickHandler(this@OcFinanceVelleLix, 28)
            )
        }
    }

    /**
     * Sets a shared alpha on the logo, title and amount views and leaves the other children
     * unchanged.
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
