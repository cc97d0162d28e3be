package com.galviza.jalrevo.core.viewmodel

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.callback.AdListenerDispatcher
import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.QueryServiceStateByCategoryIdReq
import kotlinx.coroutines.withContext
import app.resources9.LayoutIds
import app.resources9.ViewIds
import app.view.setVisibleOrGone
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeTextView
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeViewV2
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.StyleableAttrs
import com.galviza.jalrevo.custom_view.model.BaseFrameLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.galviza.jalrevo.core.R

/**
 * 账单公告组件
 */
class ModelBillNoticeItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy so the lookups happen after inflate in init.
     */
    private val limitTimeAdLazy = lazy {
        findViewById<MarqueeViewV2>(R.id.limit_time_ad_module)
    }
    val limitTimeAd: MarqueeViewV2? by limitTimeAdLazy

    private val channelNoticeLayoutLazy = lazy {
        findViewById<LinearLayout>(R.id.limit_store_notice_layout)
    }
    val channelNoticeLayout: LinearLayout? by channelNoticeLayoutLazy

    private val channelNoticeTvLazy = lazy {
        findViewById<MarqueeTextView>(R.id.limit_store_notice_tv)
    }
    val channelNoticeTv: MarqueeTextView? by channelNoticeTvLazy

    var categoryId: String? = null
    var slotId: String? = null

    /** The page's own ad text for the category (setNoticeData); null when none. */
    var adNoticeText: String? = null

    init {
        // Inflated before attributes are read, because bindNotice runs inside that block and needs
        // the views.
        inflate(context, LayoutIds.core_layout_biller_notice_view, this)

        context.obtainStyledAttributes(attrs, StyleableAttrs.CVModelBillerNotice).apply {
            categoryId = getString(StyleableAttrs.CVModelBillerNotice_cv_notice_category_id)
            slotId = getString(StyleableAttrs.CVModelBillerNotice_cv_notice_slot_id)
            bindNotice(categoryId, slotId)
        }
    }

    fun bindNotice(categoryId: String?, slotId: String?) {
        this.categoryId = categoryId
        this.slotId = slotId
        // Both notices are hidden at the start of every bind.
        channelNoticeLayout?.let { setVisibleOrGone(it, false) }
        limitTimeAd?.let { setVisibleOrGone(it, false) }

        // Queried only when logged in and categoryId is not empty; the result is not used here.
        if (BaseApplication.hasLogin() && !this@ModelBillNoticeItem.categoryId.isNullOrEmpty()) {
            val job = lifecycleScope.launch(Dispatchers.IO) {
                // Only this item's category is asked for. A failed call changes nothing; a
                // successful answer shows its notices in the marquee (hiding the ad) or, with none,
                // hides the notice row.
                runCatching {
                    val req = QueryServiceStateByCategoryIdReq()
                    req.categoryId = arrayListOf(categoryId)
                    NetworkClients.payApi.queryServiceStateByCategoryIdByNew(req)
                }.onSuccess { result ->
                    if (result == null || !result.isSuccess) return@onSuccess
                    withContext(Dispatchers.Main) {
                        val notices = result.data
                        if (notices.isNullOrEmpty()) {
                            // With no notices the page's ad text, if any, stays in the row.
                            channelNoticeLayout?.let { setVisibleOrGone(it, !adNoticeText.isNullOrEmpty()) }
                        } else {
                            channelNoticeTv?.text = notices.joinToString("   ")
                            limitTimeAd?.let { setVisibleOrGone(it, false) }
                            channelNoticeLayout?.let { setVisibleOrGone(it, true) }
                        }
                    }
                }
            }
            addJob(job)
        }
        // The ad slot is set whenever slotId is not empty, even when logged out.
        slotId?.takeIf { it.isNotEmpty() }?.let {
            limitTimeAd?.setSlotId(it)
            limitTimeAd?.adListener = AdListenerDispatcher(this, 8)
        }
    }

    /**
     * The category's notices (as bindNotice loads them, keeping the slot) with the page's own ad
     * text: a non-empty text shows in the notice row at once; an empty one leaves the row to the
     * loaded notices.
     */
    fun setNoticeData(categoryId: String?, adText: String?) {
        adNoticeText = adText
        bindNotice(categoryId, slotId)
        if (!adText.isNullOrEmpty()) {
            channelNoticeTv?.text = adText
            channelNoticeLayout?.let { setVisibleOrGone(it, true) }
        }
    }
}
