/*
 * A rounded card that shows premium-membership rewards: the VIP card icons and subtitle, an
 * optional trial button, and a paged grid of benefit items with a page indicator. The init block
 * sets up a one-row, three-column horizontal pager and gives the scrolling notice view a reference
 * back to this card. It then starts PremiumNoticeFetcher and hides the card. refreshBenefits runs
 * PremiumRewardQuery, and bindReward fills the views from a PremiumBenefitsRewardBean, reading
 * isDark at that moment. Tapping a benefit goes through the companion's onRewardItemClick, which
 * opens the item's link and logs a click event.
 */
package com.galviza.jalrevo.ui.view

import app.ActionClickListener
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicklisteners.DispatchingClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.model.BaseConstraintLayout
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.main.databinding.MainLayoutRewardPremiumBenefitsBinding
import com.galviza.jalrevo.main.export.bean.rsp.PremiumBenefitsItemBean
import com.galviza.jalrevo.main.export.bean.rsp.PremiumBenefitsRewardBean
import com.galviza.jalrevo.main.export.bean.rsp.RewardTrialVipBean
import com.galviza.jalrevo.main.export.bean.rsp.RewardVipCardBean
import com.galviza.jalrevo.ui.adapter.rewards.PremiumBenefitsAdapter
import com.galviza.jalrevo.ui.adapter.rewards.PremiumBenefitsIndicatorAdapter
import com.galviza.jalrevo.util.ActivityUtils
import app.util.CommonUtils
import app.util.IntentFactory
import app.util.StatisticsUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.premium.PremiumIndicatorPagerListener
import app.premium.PremiumNoticeFetcher
import app.premium.PremiumRewardQuery
import app.resources12.LayoutIds
import app.view.setRoundedBackground
import app.view.setVisibleOrGone

class ModelPremiumBenefits @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Created lazily, but first used in init when it is set on rvBenefits, so it exists from
     * construction on.
     */
    private val mAdapter: PremiumBenefitsAdapter by lazy {
        PremiumBenefitsAdapter()
    }

    /**
     * Inflating with this as the root attaches the layout to this card; bind then wraps the
     * inflated views.
     */
    @JvmField val binding: MainLayoutRewardPremiumBenefitsBinding =
        MainLayoutRewardPremiumBenefitsBinding.bind(
            View.inflate(
                context,
                LayoutIds.main_layout_reward_premium_benefits,
                this
            )
        )
    /**
     * Assigned once in init; bindReward also uses it to attach the indicator listener.
     */
    val layoutManager: PagerGridLayoutManager
    /**
     * Called with true when bindReward gets a non-null benefit list, just before the list is
     * handed to the adapter; only true is passed here.
     */
    @JvmField var onLoadingChanged: ((Boolean) -> Unit)? = null
    /**
     * Read only inside bindReward, so a change shows up on the next bind; it picks the trial
     * button colours and is passed to the indicator adapter.
     */
    var isDark: Boolean = false

    init {
        setBackgroundResource(DrawableIds.cv_rect_corner_12_bg_white)
        setPadding(
            0,
            0,
            0,
            12.getDp()
        )

        // Width -1 is MATCH_PARENT; the height is fixed at 161dp.
        layoutParams = ConstraintLayout.LayoutParams(-1, 161.getDp())

        // One row by three columns gives three benefits per page, which matches the page count
        // worked out in bindReward.
        layoutManager = PagerGridLayoutManager(1, 3)
        binding.rvBenefits.layoutManager = layoutManager
        layoutManager.setOrientation(RecyclerView.HORIZONTAL)
        layoutManager.A = false

        binding.scrollNotice.benefits = this
        lifecycleScope.launch { PremiumNoticeFetcher(this@ModelPremiumBenefits) }

        // A fixed size lets the RecyclerView skip measuring itself again when the adapter contents
        // change.
        binding.rvBenefits.setHasFixedSize(true)
        binding.rvBenefits.adapter = mAdapter
        // The helper reads the tapped item from this card's mAdapter by position.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onRewardItemClick(this@ModelPremiumBenefits, context, adapter, view, position)
        }

        binding.viewClickNotice.setOnClickListener(ActionClickListener(5))
        // The card starts hidden.
        setVisibleOrGone(false)
    }

    fun refreshBenefits() {
        // Does nothing while logged out; otherwise the query runs on the IO dispatcher and its job
        // is registered through addJob.
        if (!BaseApplication.hasLogin()) return

        addJob(lifecycleScope.launch(Dispatchers.IO) { PremiumRewardQuery(this@ModelPremiumBenefits) })
    }

    fun bindReward(data: PremiumBenefitsRewardBean) {
        if (BaseApplication.hasLogin()) {
            // Notices are fetched again on every bind while logged in.
            addJob(lifecycleScope.launch(Dispatchers.IO) { PremiumNoticeFetcher(this@ModelPremiumBenefits) })
        }

        val rewardVipCardDTO: RewardVipCardBean? = data.rewardVipCardDTO
        // A null card bean leaves the earlier icons and subtitle in place, and an empty logo URL
        // skips loading, so the previous image stays.
        rewardVipCardDTO?.let {
            if (!TextUtils.isEmpty(it.logo)) {
                CommonUtils.loadImage(binding.ivIcon, it.logo)
            }
            if (!TextUtils.isEmpty(it.levelLogo)) {
                CommonUtils.loadImage(binding.ivLevelIcon, it.levelLogo)
            }
            binding.tvSubTitle.text = it.text ?: ""
        }

        val rewardTrialVipDTO: RewardTrialVipBean? = data.rewardTrialVipDTO
        // The trial row is shown only when the bean carries trial data, and a missing text or
        // button name becomes an empty string.
        if (rewardTrialVipDTO != null) {
            binding.llPremiumTrial.setVisibleOrGone(true)
            CommonUtils.loadImage(binding.ivTrialIcon, rewardTrialVipDTO.icon)
            binding.tvTrialContent.text = rewardTrialVipDTO.text ?: ""

            // isDark picks the button background and text colour pair.
            val bgColor = binding.root.context.run {
                if (isDark) Color.parseColor("#5E3E1F") else Color.parseColor("#F5C670")
            }
            val textColor = binding.root.context.run {
                if (isDark) Color.WHITE else Color.parseColor("#5E3E1F")
            }
            binding.btnTrial.setRoundedBackground(bgColor, radius = 16f.getDp().toFloat())
            binding.btnTrial.setTextColor(textColor)
            binding.btnTrial.text = rewardTrialVipDTO.buttonName ?: ""
            // The listener is given the trial bean and this card.
            binding.btnTrial.setOnClickListener(DispatchingClickListener(27, rewardTrialVipDTO, this))
        } else {
            binding.llPremiumTrial.setVisibleOrGone(false)
        }

        val benefitVOList: List<PremiumBenefitsItemBean>? = data.benefitVOList
        // A null list leaves the grid and indicator as they were; an empty list clears the grid
        // and gives zero pages, which hides the indicator.
        benefitVOList?.let {
            onLoadingChanged?.invoke(true)
            mAdapter.setList(it)

            // Number of pages, three benefits per page
            val count = (it.size + 2) / 3
            // The indicator appears only for two or more pages: 7 benefits give (7 + 2) / 3 = 3
            // pages, while 1 to 3 benefits give one page and hide it.
            if (count > 1) {
                // A new indicator adapter is built on each bind, using the current page count and
                // isDark.
                val indicatorAdapter = PremiumBenefitsIndicatorAdapter(count, isDark)
                binding.rvIndicator.setVisibleOrGone(true)
                binding.rvIndicator.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                binding.rvIndicator.adapter = indicatorAdapter

                val divider = DividerDecoration(
                    ContextCompat.getColor(context, ColorIds.transparent),
                    1.getDp(),
                    2.getDp(),
                    2.getDp()
                )
                divider.drawLastItem = false
                // Removes every existing decoration first, so repeated binds do not pile up
                // dividers.
                while (binding.rvIndicator.itemDecorationCount > 0) binding.rvIndicator.removeItemDecorationAt(0)
                binding.rvIndicator.addItemDecoration(divider)
                layoutManager.x = PremiumIndicatorPagerListener(indicatorAdapter)
            } else {
                binding.rvIndicator.setVisibleOrGone(false)
            }
        }
    }

    companion object {
        /**
         * Ignores fast double taps and items without an Android link. Otherwise it starts the
         * activity built from that link and tracks a PremiumBenefits click event whose
         * element_details is the item's business code.
         */
        fun onRewardItemClick(
            benefits: ModelPremiumBenefits,
            context: Context,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val data: PremiumBenefitsItemBean = benefits.mAdapter.getItem(position)
            if (!CommonUtils.isFastDoubleClick() && !TextUtils.isEmpty(data.rewardAndroidLink)) {
                ActivityUtils.startActivity(
                    IntentFactory.createIntent(
                        context,
                        data.rewardAndroidLink
                    )
                )
                StatisticsUtil.getInstance().trackClickEvent(
                    ClickEvent("PremiumBenefits")
                        .add("event_type","Click_Event")
                        .add("element_name","PremiumBenefits_Reward_item")
                        .add("element_details",data.businessCode)
                )
            }
        }
    }
}
