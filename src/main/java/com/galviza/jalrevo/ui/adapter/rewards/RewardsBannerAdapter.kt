/*
 * Feeds rewards-center entries into a banner. getViewType reads each entry's showType, plus a
 * coupon status or content type for some entries, to pick a view type, and getLayoutId and
 * createViewHolder map that type to a layout and a holder class. bindData gives each entry, with
 * this adapter as claim listener, to holders implementing RewardsBannerAdapterHolder. onClick
 * reads the claim event from the tapped button's tag and hands a ClaimRewardReq to the fragment's
 * presenter, which is reached only through the WeakReference.
 */
package com.galviza.jalrevo.ui.adapter.rewards

import android.view.View
import android.view.ViewGroup
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.adsdk.widgets.banner.bannerview.BaseBannerAdapter
import com.galviza.adsdk.widgets.banner.bannerview.BaseViewHolder
import com.galviza.adsdk.widgets.banner.bannerview.utils.BannerUtils
import com.galviza.jalrevo.main.export.bean.req.ClaimRewardReq
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardsCenterInfo
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardsClaimClickEvent
import com.galviza.jalrevo.main.export.bean.rsp.sendStatisticsEvent
import com.galviza.jalrevo.ui.adapter.holder.RewardBannerCommonHolder
import com.galviza.jalrevo.ui.adapter.holder.RewardBannerCouponComboClaimHolder
import com.galviza.jalrevo.ui.adapter.holder.RewardBannerCouponComboUsedHolder
import com.galviza.jalrevo.ui.adapter.holder.RewardBannerMarketingCouponHolder
import com.galviza.jalrevo.ui.adapter.holder.RewardBannerSingleCouponHolder
import com.galviza.jalrevo.ui.fragment.HomeFragmentHomeTab
import app.account.login.DispatchLambda
import app.home2.HomeFragmentPresenter
import app.resources12.LayoutIds
import java.lang.ref.WeakReference

class RewardsBannerAdapter(val fragmentRef: WeakReference<HomeFragmentHomeTab>?) :
    BaseBannerAdapter<HomeRewardsCenterInfo>(), View.OnClickListener {
    /**
     * With no fragment, isViewReady stays false and onClick never sends a claim, though it still
     * sets the button loading and sends statistics.
     */
    constructor() : this(null)

    private val singleCouponType = 1
    private val couponComboClaimType = 2
    private val couponComboUsedType = 21
    private val commonType = 4
    private val marketingCouponType = 5  // Marketing coupon

    /**
     * This is set once in init, so holders created later get that snapshot, not the fragment's
     * current state.
     */
    private var isViewReady = false

    private val bannerCallback = DispatchLambda (this, 15)

    /** The holders' claim buttons report to this adapter's [onClick]. */
    private val claimListener: View.OnClickListener = this

    init {
        isViewReady = fragmentRef?.get()?.isViewReady() ?: false
    }

    override fun createViewHolder(
        parent: ViewGroup,
        itemView: View,
        viewType: Int
    ): BaseViewHolder<HomeRewardsCenterInfo> {
        // Any unknown view type falls back to the common holder, matching getLayoutId's fallback
        // layout. Only the used-combo, single and marketing holders get bannerCallback, and only
        // the two combo holders get isViewReady.
        return when (viewType) {
            couponComboUsedType -> {
                RewardBannerCouponComboUsedHolder(itemView, isViewReady, bannerCallback)
            }
            couponComboClaimType -> {
                RewardBannerCouponComboClaimHolder(itemView, isViewReady)
            }
            singleCouponType -> {
                RewardBannerSingleCouponHolder(itemView, bannerCallback)
            }
            marketingCouponType -> {
                RewardBannerMarketingCouponHolder(itemView, bannerCallback)
            }
            commonType -> {
                RewardBannerCommonHolder(itemView)
            }
            else -> {
                RewardBannerCommonHolder(itemView)
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            couponComboUsedType -> {
                LayoutIds.main_home_page_rewards_coupon_combo_used_item
            }
            couponComboClaimType -> {
                LayoutIds.main_home_page_rewards_coupon_combo_claim_item
            }
            singleCouponType -> {
                LayoutIds.main_home_page_rewards_single_coupon_item
            }
            marketingCouponType -> {
                LayoutIds.main_home_page_rewards_marketing_coupon_item
            }
            commonType -> {
                LayoutIds.main_home_page_rewards_common_item
            }
            else -> {
                LayoutIds.main_home_page_rewards_common_item
            }
        }
    }

    override fun bindData(
        holder: BaseViewHolder<HomeRewardsCenterInfo>?,
        data: HomeRewardsCenterInfo?,
        position: Int,
        pageSize: Int
    ) {
        // Holders that do not implement RewardsBannerAdapterHolder are left unbound, and a null
        // entry is bound as an empty HomeRewardsCenterInfo rather than skipped.
        if (holder is RewardsBannerAdapterHolder) {
            holder.bindRewardsCenterData(data ?: HomeRewardsCenterInfo(), claimListener)
        }
    }

    override fun getViewType(position: Int): Int {
        // A null mList counts as size 0, and its entry lookups then yield null, so the type falls
        // through to commonType.
        val realPosition = BannerUtils.getRealPosition(position, mList?.size ?: 0)
        val showType = mList?.get(realPosition)?.showType
        return when (showType) {
            1 -> singleCouponType
            2 -> {
                // Kotlin's nullable String.equals returns false for a null status, so a missing
                // status picks couponComboClaimType; "UNUSE" matches case-insensitively and picks
                // couponComboUsedType (21).
                val status = mList?.get(realPosition)?.couponCombo?.status
                if (status.equals("unUse", ignoreCase = true)) {
                    couponComboUsedType
                } else {
                    couponComboClaimType
                }
            }
            4 -> {
                // A null oldDto or any content type other than 1 stays commonType.
                if (mList?.get(realPosition)?.oldDto?.contentType == 1) {
                    marketingCouponType
                } else {
                    commonType
                }
            }
            else -> commonType
        }
    }

    override fun getItemId(position: Int): Long {
        val realPosition = BannerUtils.getRealPosition(position, mList?.size ?: 0)
        return realPosition.toLong()
    }

    override fun onClick(v: View?) {
        // Only views tagged with a HomeRewardsClaimClickEvent are handled; anything else returns
        // before loading state or statistics are touched.
        val clickView = v ?: return
        val clickEvent = (clickView.tag as? HomeRewardsClaimClickEvent) ?: return
        (clickView as? PpButton)?.setLoading(true)
        // The claim goes out only while the fragment is still reachable, and a null presenter
        // skips the call.
        fragmentRef?.get()?.let {
            val request = ClaimRewardReq().apply {
                activityId = clickEvent.takeActivityId()
                couponCode = clickEvent.takeCouponCode()
                contentType = clickEvent.takeContentType()
                bizIdList = clickEvent.takeBizIdList()
            }
            (it.presenter as HomeFragmentPresenter?)?.claimRewardsCenterReward(request)
        }
        // Statistics are sent for every tagged click, whether or not a claim request went out.
        clickEvent.sendStatisticsEvent()
    }
}
