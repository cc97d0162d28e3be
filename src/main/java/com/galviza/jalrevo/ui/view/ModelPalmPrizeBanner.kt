/*
 * Shows a rewards card holding a horizontal list of prize items, a "more" link and a title, and it
 * starts hidden. loadPrizes, only when logged in, launches a job on the IO dispatcher in the
 * view's lifecycleScope that constructs PalmPrizeBannerLoader with this banner, and hands that job
 * to addJob. updateList shows the card and fills the adapter for a non-empty list, otherwise hides
 * it, and then reports the outcome through onItemClickListener. Item taps open the detail page
 * with the prize's lotteryId and record a click event, the same steps onPrizeItemClick performs
 * for an outside adapter.
 */
package com.galviza.jalrevo.ui.view

import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.premium.PalmPrizeBannerLoader
import app.view.visibleOrGone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.resources12.LayoutIds
import app.resources12.ViewIds
import router.RouterUtils.openPage
import app.theme.ColorRes2
import app.util.StatisticsUtil as Analytics
import app.util.CommonUtils
import com.jalrevo.lib.ui.text.ImageTextView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.model.BaseConstraintLayout
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.main.export.bean.rsp.PalmPrizeItem
import com.galviza.jalrevo.ui.adapter.rewards.RewardPalmPrizeAdapter

class ModelPalmPrizeBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * A tap on a prize: opens its detail page, as the banner's own taps do; rapid repeat taps and
         * prizes without a lotteryId are ignored.
         */
        @JvmStatic
        fun onPrizeItemClick(banner: ModelPalmPrizeBanner, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The adapter must hold PalmPrizeItem entries; any other item type makes this cast
            // throw ClassCastException.
            val item = adapter.getItem(position) as PalmPrizeItem
            if (!CommonUtils.isRapidClick() && !TextUtils.isEmpty(item.lotteryId)) {
                openPage(bundleOf("lotteryId" to item.lotteryId), "PalmPrizeDetail")
                Analytics.getInstance().trackClickEvent(
                    ClickEvent("PalmPrize")
                        .add("event_type", "Click_Event")
                        .add("element_name", "PalmPrize_Reward_item")
                        .add("element_details", item.lotteryId)
                )
            }
        }
    }

    /**
     * Created on first access, when init assigns it to the list.
     */
    private val mAdapter by lazy { RewardPalmPrizeAdapter() }

    /**
     * Told after each load whether the banner shows (true with prizes, false without); the
     * rewards tab hands its skeleton swap here under this name.
     */
    var onItemClickListener: ((Boolean) -> Any?)? = null

    init {
        // Inflating with this banner as root attaches the layout's children to the banner, so the
        // lookups below search its own subtree.
        val view = View.inflate(context, LayoutIds.main_layout_reward_palmprize_banner, this)
        // A missing required child fails construction at once, with the resource name in the
        // message.
        val rvPalmPrize = ViewBindings.findChildViewById<RecyclerView>(view, ViewIds.rvPalmPrize)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.rvPalmPrize))
        val tvMore = ViewBindings.findChildViewById<ImageTextView>(view, ViewIds.tvMore)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.tvMore))
        ViewBindings.findChildViewById<TextView>(view, ViewIds.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ViewIds.tvTitle))

        setBackgroundResource(DrawableIds.cv_rect_corner_12_bg_white)
        setPadding(0, 0, 0, 12.getDp())
        // The card height is fixed at 182dp whatever the content, and the 12dp bottom padding
        // falls inside it.
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 182.getDp())

        rvPalmPrize.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The divider colour is transparent, so the decoration draws nothing visible.
        val decoration = DividerDecoration(ContextCompat.getColor(context, ColorRes2.pp_transparent), 12.getDp(), 0, 0)
        decoration.paintFilterBitmap = true
        rvPalmPrize.addItemDecoration(decoration)
        rvPalmPrize.adapter = mAdapter

        // Same guard and tracking as onPrizeItemClick: a tap inside the rapid-click window, or on
        // a prize whose lotteryId is null or empty, does nothing.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            if (!CommonUtils.isRapidClick() && !TextUtils.isEmpty(item.lotteryId)) {
                openPage(bundleOf("lotteryId" to item.lotteryId), "PalmPrizeDetail")
                Analytics.getInstance().trackClickEvent(
                    ClickEvent("PalmPrize")
                        .add("event_type", "Click_Event")
                        .add("element_name", "PalmPrize_Reward_item")
                        .add("element_details", item.lotteryId)
                )
            }
        }
        // Opens the PalmPrize page with an empty bundle, with no rapid-click guard or tracking.
        tvMore.setOnClickListener { openPage(bundleOf(), "PalmPrize") }
        // Stays hidden until updateList receives a non-empty list.
        visibleOrGone(false)
    }

    fun loadPrizes() {
        // Logged-out users trigger no job, so visibility stays as it was and onItemClickListener
        // is not called.
        if (!BaseApplication.hasLogin()) {
            return
        }
        // The whole body constructs PalmPrizeBannerLoader with this banner on the IO dispatcher.
        addJob(lifecycleScope.launch(Dispatchers.IO) {
            PalmPrizeBannerLoader(this@ModelPalmPrizeBanner)
        })
    }

    /**
     * Changes visibility and adapter contents, so callers must be on the main thread.
     */
    fun updateList(list: List<PalmPrizeItem>) {
        // Example: three prizes show the card, replace the adapter contents and report true; an
        // empty list hides the card, leaves the old adapter contents in place and reports false.
        if (list.isNotEmpty()) {
            visibleOrGone(true)
            mAdapter.setList(list)
        } else {
            visibleOrGone(false)
        }
        // Runs on every call, empty or not, after visibility has been set.
        onItemClickListener?.invoke(list.isNotEmpty())
    }
}
