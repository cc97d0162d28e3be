/*
 * Turns a loaded result into updates on a HomePalmZoneTabV2 screen, with the `kind` value set at
 * construction choosing which section the result is for. Kind 0 fills the reward tasks card,
 * including its progress nodes, arrows, tip text and indicator. Kind 1 fills the rewards summary,
 * sets the top background and may show a one-time pop-up ad. Kind 2 fills the coupon list, and any
 * other kind fills the refer-and-earn card. Each branch waits for a SuccessResult, ignores
 * LoadingState, and binds its controller's views lazily before writing them.
 */
package sd

import androidx.appcompat.widget.AppCompatImageView
import app.home.ui.HomeActivityAdShowCallback
import app.jara.refer.ReferEarnAdListener
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.bridge.factory.BridgeFactoryA as BridgeFactory
import com.bumptech.glide.load.DecodeFormat
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import com.galviza.jalrevo.custom_view.CustomViewDrawables
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.main.export.bean.rsp.HomeCouponRewardsRsp
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardsTabInfo
import com.galviza.jalrevo.main.export.bean.rsp.PalmZoneReferEarnHomeResp
import com.galviza.jalrevo.main.export.bean.rsp.PalmZoneTasksRspV2
import com.galviza.jalrevo.ui.activity.HomeActivity
import com.galviza.jalrevo.ui.fragment.HomePalmZoneTabV2
import com.galviza.jalrevo.util.ToastUtils
import app.image.ImageRequestOptions
import app.resources12.ColorIds
import app.resources12.DrawableIds
import app.resources12.StringResources
import app.click.ClickHandler
import app.click.TimeFormatter
import app.click.RewardProgressItemViews
import app.click.RewardTasksProgressHolder
import app.camera.DispatchRunnable
import app.camera.TaskRunnable
import app.theme.ColorRes2
import app.util.StatisticsUtil as Analytics
import app.util.AppCommonUtils as AppStateChecks
import app.util.CommonUtils
import app.view.gone
import app.view.setVisibleOrGone
import app.view.visible

/**
 * One callback object serves four sections of the same tab, and `target` is the tab whose
 * controllers and views are updated. It implements Function1, so it can be passed anywhere a
 * one-argument function returning Unit is expected. `kind` is fixed for the object's lifetime, so
 * a separate instance is needed for each section.
 */
class ActionCallback(
    homePalmZoneTabV2: HomePalmZoneTabV2,
    @JvmField val target: HomePalmZoneTabV2,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * The argument must be a ResultState. Any other type, including null, fails the cast in every
     * branch and throws a ClassCastException.
     */
    override fun invoke(result: Any?) {
        val home = target
        // Kind 0 is the reward tasks section, 1 is the rewards summary, 2 is the coupon list, and
        // every other value is the refer-and-earn card.
        when (kind) {
            0 -> {
                when (val resultState = result as ResultState<*>) {
                    is LoadingState -> Unit
                    is SuccessResult -> {
                        // Both casts are unchecked against the generic type. A payload of a
                        // different class only fails later, where its fields are read.
                        val c = resultState.data as CommonBeanResult<*>
                        if (c.isSuccess) {
                            val data = c.data as PalmZoneTasksRspV2?
                            if (data != null) {
                                // The tasks area is only ever switched on here. An empty or null
                                // list leaves whatever visibility it had before.
                                if (!data.taskRespList.isNullOrEmpty()) {
                                    home.setTasksVisible(true, false)
                                }
                            }
                            // The response is stored on the controller even when it is null. Code
                            // reading `taskResponse` later therefore sees the latest result, not a
                            // stale one.
                            home.tasksController?.let { controller ->
                                controller.taskResponse = data
                                if (data != null && !data.taskRespList.isNullOrEmpty()) {
                                    // The views are bound only once, the first time tasks arrive.
                                    // Later results reuse the same root.
                                    if (controller.rootView == null) {
                                        controller.bindViews()
                                    }
                                    controller.setRootVisible(true)
                                    controller.binding?.tvTitle?.text = data.taskActivityTitle
                                    // The raw expiry value is kept on the view as its tag, next to
                                    // the formatted text written below it.
                                    controller.binding?.tvExpireTime?.tag = data.expireTime
                                    controller.binding?.tvExpireTime?.text = TimeFormatter.getExpireTime(data.expireTime)
                                    val handler = controller.handler
                                    val f = controller.hintRunnable
                                    // Any pending hint refresh is removed before a new one is
                                    // scheduled. Without this, repeated results would stack
                                    // several delayed runs of the same runnable. A refresh time of
                                    // zero or less schedules nothing.
                                    handler.removeCallbacks(f)
                                    val refreshMs = TimeFormatter.getRefreshTime(data.expireTime)
                                    (refreshMs > 0L).takeIf { it }?.let {
                                        handler.postDelayed(f, refreshMs)
                                    }
                                    controller.taskAdapter?.setList(data.taskRespList)
                                    // The progress holder is created once from the progress layout
                                    // binding and reused on every later result.
                                    if (controller.progressHolder == null) {
                                        controller.progressHolder =
                                            RewardTasksProgressHolder(
                                                controller.binding?.layoutProgress,
                                                controller.viewModel,
                                            )
                                    }
                                    // One event object is built here and tagged with "is_progress"
                                    // set to yes or no, depending on how many progress nodes the
                                    // response has.
                                    val scan = ViewEvent("new_reward_task_show")
                                    val count = if (data.progressBarRewardDTOList != null) data.progressBarRewardDTOList!!.size else 0
                                    // A progress bar needs at least two reward nodes. With zero or
                                    // one node, the container is hidden in the else branch below.
                                    if (count >= 2) {
                                        Analytics.getInstance().trackViewEvent(scan.add("is_progress", "yes"))
                                        val progHolder = controller.progressHolder
                                        progHolder?.run {
                                            binding?.progressContainer?.setVisibleOrGone(true)
                                            binding?.let { progress ->
                                                val isDark = AppStateChecks.isViewDarkMode(progress.progressContainer)
                                                // The container's tint is picked from the dark-mode
                                                // state of the container view itself, so it follows
                                                // that view's theme.
                                                progress.progressContainer.backgroundTintList =
                                                    if (isDark) ColorStateList.valueOf(Color.parseColor("#121212"))
                                                    else ColorStateList.valueOf(Color.parseColor("#E9EBFD"))
                                            }
                                            val rewardsDto = data.progressBarRewardDTOList
                                            val nodeCount = if (rewardsDto != null) rewardsDto.size else 0
                                            // The node count is checked again inside the holder.
                                            // Only the branch with at least two nodes touches the
                                            // row views.
                                            if (nodeCount < 2) {
                                                binding?.progressContainer?.setVisibleOrGone(false)
                                            } else {
                                                binding?.progressContainer?.setVisibleOrGone(true)
                                                val rewards = rewardsDto!!
                                                // `icon` is cleared before the rows are walked. This
                                                // lets the first-claimable check further down start
                                                // fresh on every refresh.
                                                icon = null
                                                val nodes = `rowItems$delegate`.value as List<*>
                                                var index = 0
                                                for (node in nodes) {
                                                    val i = index
                                                    index++
                                                    val row = node as RewardProgressItemViews
                                                    // Rows beyond the node count are hidden, and nodes
                                                    // beyond the row count are never drawn. For example,
                                                    // 3 rewards with 4 rows show rows 0 to 2 and hide
                                                    // row 3.
                                                    val visible = i < nodeCount
                                                    row.root?.setVisibleOrGone(visible)
                                                    if (visible) {
                                                        val dto = rewards[i]
                                                        // A node counts as reached when the user's finished
                                                        // task count meets its threshold. With finishTaskNum
                                                        // 3, nodes needing 1 or 3 tasks are reached and a
                                                        // node needing 5 is not.
                                                        val achieved = data.finishTaskNum >= dto.taskNum
                                                        val completed = dto.finish
                                                        val ctx = context
                                                        // Without a context, a visible row keeps its old
                                                        // text, icon, colours and click listener. Only its
                                                        // visibility changes.
                                                        if (ctx != null) {
                                                            row.tvRewardAmt?.text = CommonUtils.formatCurrencyNoDecimals(dto.displayAmount, true)
                                                            row.ivIcon?.let { ivIcon ->
                                                                val nightMode = AppStateChecks.isViewDarkMode(ivIcon)
                                                                // Four icon URLs are possible, one for each pair of
                                                                // reached-or-completed state and night mode. The
                                                                // placeholder also differs between the locked and
                                                                // the reached look.
                                                                if (!(completed || achieved)) {
                                                                    val url = if (nightMode) dto.incompleteIconDark else dto.incompleteIcon
                                                                    CommonUtils.loadImageWithPlaceholder(ivIcon, url, CustomViewDrawables.cv_jalrevo_logo_f0ecfc)
                                                                } else {
                                                                    val url = if (nightMode) dto.completedIconDark else dto.completedIcon
                                                                    CommonUtils.loadImageWithPlaceholder(ivIcon, url, CustomViewDrawables.cv_jalrevo_logo_small)
                                                                }
                                                            }
                                                            // The check mark marks only nodes flagged as
                                                            // finished. A node that is reached but unclaimed
                                                            // gets the active styling without the check.
                                                            row.ivCheck?.setVisibleOrGone(completed)
                                                            if (completed || achieved) {
                                                                row.root?.setBackgroundResource(DrawableIds.main_shape_reward_progress_node_active)
                                                                row.tvRewardAmt?.setTextColor(ContextCompat.getColor(ctx, ColorIds.main_color_reward_progress_active))
                                                            } else {
                                                                row.root?.setBackgroundResource(DrawableIds.main_shape_reward_progress_node_inactive)
                                                                row.tvRewardAmt?.setTextColor(colorInt(ColorRes2.ppColorTextNormal, ctx))
                                                            }
                                                            // The listener is cleared on every visible row
                                                            // first, so a row that was claimable on an earlier
                                                            // result stops responding once it is claimed.
                                                            row.root?.setOnClickListener(null)
                                                            // Only the first reached but unclaimed node becomes clickable.
                                                            if (achieved && !completed && icon == null) {
                                                                row.root?.setOnClickListener(
                                                                    ClickHandler(this, 0, dto, data),
                                                                )
                                                                icon = row.ivIcon
                                                            }
                                                        }
                                                    }
                                                }
                                                // Arrows sit between nodes, so n nodes need n minus
                                                // 1 arrows. With 3 nodes, arrows 0 and 1 are shown
                                                // and the rest are hidden.
                                                val arrows = `iconViews$delegate`.value as List<ImageView?>
                                                var ai = 0
                                                for (arrow in arrows) {
                                                    val i = ai
                                                    ai++
                                                    val needArrow = i < nodeCount - 1
                                                    arrow?.setVisibleOrGone(needArrow)
                                                    if (needArrow && arrow != null) {
                                                        // Every visible arrow is reset to the inactive
                                                        // image. Nothing on this path switches an arrow to
                                                        // an active image.
                                                        arrow.setImageResource(DrawableIds.main_ic_reward_progress_arrow_inactive)
                                                    }
                                                }
                                                val ctx = context
                                                val tips = data.progressBarTips
                                                // A null or blank tip hides both the tips container
                                                // and the indicator, in the else branch at the end.
                                                if (tips != null && !tips.isBlank()) {
                                                    binding?.tipsContainer?.setVisibleOrGone(true)
                                                    binding?.let { progress ->
                                                        // Highlights every number in the tips text.
                                                        val textStr: CharSequence = if (tips.isEmpty()) {
                                                            ""
                                                        } else if (ctx != null) {
                                                            val x = SpannableString(tips)
                                                            val col = colorInt(ColorRes2.ppColorPrimary, ctx)
                                                            // Each run of digits gets a primary-colour span, and
                                                            // the span end is range.last + 1 because span ends
                                                            // are exclusive. In "Invite 3 friends, earn 50", the
                                                            // spans cover "3" and "50".
                                                            Regex("\\d+").findAll(tips, 0).forEach { m ->
                                                                x.setSpan(
                                                                    ForegroundColorSpan(col),
                                                                    m.range.first, m.range.last + 1,
                                                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                                                                )
                                                            }
                                                            x
                                                        } else {
                                                            // Without a context, the tip is shown as plain text
                                                            // with no highlighting.
                                                            tips
                                                        }
                                                        progress.tvTips.text = textStr
                                                    }
                                                    // Point at the first unfinished node if it is already reached,
                                                    // else at the first unfinished node, else at the last one.
                                                    val completedCount = rewards.indexOfFirst { !it.finish }
                                                    // This keeps the first unfinished node only if it is
                                                    // already reached. For example, thresholds 1, 3, 5
                                                    // with the first finished and finishTaskNum 3 give
                                                    // 1, while finishTaskNum 2 gives null.
                                                    val targetIndexFromInput = completedCount.takeIf { it >= 0 }?.let {
                                                        val userGot = data.finishTaskNum
                                                        val r = rewards.getOrNull(it)
                                                        if (r != null && !r.finish && userGot >= r.taskNum) it
                                                        else null
                                                    }
                                                    // When the step above yields null, the fallback
                                                    // again looks up the first unfinished index, so both
                                                    // paths give the same node. Only when every node is
                                                    // finished does the last index take over, with 0 as
                                                    // a final default.
                                                    val targetIndex =
                                                        targetIndexFromInput ?: rewards.indexOfFirst { !it.finish }
                                                            .takeIf { it >= 0 }
                                                            ?: rewards.lastIndex.takeIf { it >= 0 }
                                                            ?: 0
                                                    // If the target index is past the number of row
                                                    // views, getOrNull gives null and the indicator is
                                                    // hidden below.
                                                    val node = (`rowItems$delegate`.value as List<RewardProgressItemViews>)
                                                        .getOrNull(targetIndex)?.root
                                                    val bar = binding?.tipsContainer
                                                    val iconView = binding?.ivIndicator
                                                    if (node != null && bar != null && iconView != null) {
                                                        iconView.setVisibleOrGone(true)
                                                        // The indicator work is posted to the tips
                                                        // container's queue. It therefore runs after the
                                                        // current pass, once the visibility and content
                                                        // changes above have been applied.
                                                        bar.post(
                                                            TaskRunnable(node, 1, bar, iconView),
                                                        )
                                                    } else {
                                                        // The indicator is hidden whenever the target row,
                                                        // the tips container or the indicator view is
                                                        // missing.
                                                        iconView?.setVisibleOrGone(false)
                                                    }
                                                } else {
                                                    binding?.tipsContainer?.setVisibleOrGone(false)
                                                    binding?.ivIndicator?.setVisibleOrGone(false)
                                                }
                                            }
                                        }
                                    } else {
                                        Analytics.getInstance().trackViewEvent(scan.add("is_progress", "no"))
                                        // With fewer than two nodes, the progress container is
                                        // hidden only if the holder's binding exists. Otherwise
                                        // nothing is touched.
                                        controller.progressHolder?.binding?.let { it.progressContainer.setVisibleOrGone(false) }
                                    }
                                    // The hint is shown after the card has been filled, on both
                                    // the progress and the no-progress path.
                                    controller.showHint(true)
                                } else {
                                    (controller.holder as AppCompatImageView?)?.setVisibleOrGone(false)
                                    controller.setRootVisible(false)
                                }
                            }
                        } else {
                            // A response flagged as unsuccessful shows the server's message, and
                            // its payload is never bound.
                            ToastUtils.showLong(c.respMsg)
                        }
                        // This runs for every SuccessResult, whether the response succeeded or
                        // not. The zone view shows when the network is not offline, and the
                        // not-connected view shows when it is.
                        val showEmptyNet = !NQEManager.isNetworkOffline()
                        home.viewZone?.setVisibleOrGone(showEmptyNet)
                        if (!showEmptyNet) {
                            home.showNetworkError()
                        }
                        home.mNetworkNotConnectView?.setVisibleOrGone(!showEmptyNet)
                    }
                    is ErrorResult -> {
                        // An error gets the same network check as a success, so an offline failure
                        // shows the network error view instead of the zone.
                        val isEmpty = !NQEManager.isNetworkOffline()
                        home.viewZone?.setVisibleOrGone(isEmpty)
                        if (!isEmpty) {
                            home.showNetworkError()
                        }
                        home.mNetworkNotConnectView?.setVisibleOrGone(!isEmpty)
                    }
                }
            }
            1 -> {
                when (val s = result as ResultState<*>) {
                    is LoadingState -> Unit
                    is SuccessResult -> {
                        val r = s.data as CommonBeanResult<*>
                        // Pull-to-refresh is finished before the success flag is checked, so the
                        // spinner also stops when the server reports a failure.
                        home.binding?.refreshLayout?.finishRefresh()
                        if (r.isSuccess) {
                            val data = r.data as HomeRewardsTabInfo?
                            data?.let {
                                home.rewardsController?.let { rewards ->
                                    if (rewards.inflatedView == null) {
                                        // The rewards views are bound lazily on the first non-null
                                        // payload.
                                        rewards.bindViews()
                                    }
                                    Analytics.getInstance().trackView("new_reward_qy_show")
                                    (rewards.`rewardsAdapter$delegate`.value as MutableList<String?>).let { value ->
                                        value.clear()
                                        // The adapter's list is cleared and refilled with one
                                        // bizId per claimable point entry. A missing details
                                        // object or list leaves it empty.
                                        data.claimablePointDetails?.claimablePointInfoList?.forEach {
                                            value.add(it.bizId)
                                        }
                                    }
                                    rewards.binding?.let { b ->
                                        b.couponItem.textView?.text = data.couponNum.toString()
                                        b.tvPointBalance.text = CommonUtils.formatYuanAmount(data.pointBalance)
                                        b.tvTrialCashClaimed.text = CommonUtils.formatCurrency(data.trialCashClaimed, true)
                                    }
                                    // The unclaimed trial cash block appears only for a positive
                                    // amount. Zero or a negative value hides it and stops the
                                    // animation.
                                    if (data.trialCashUnclaimed > 0L) {
                                        rewards.binding?.layoutUnclaimed?.visible()
                                        rewards.binding?.tvTrialCashUnclaimed?.let {
                                            it.text = CommonUtils.formatCurrencyNoDecimals(data.trialCashUnclaimed, true)
                                        }
                                        rewards.binding?.layoutUnclaimed?.let { freeZone ->
                                            if (freeZone.visibility == View.VISIBLE) {
                                                // The running animation is cancelled before a new
                                                // one is posted, so repeated results do not run two
                                                // animations on the same layout.
                                                rewards.cancelAnimation()
                                                freeZone.post(
                                                    DispatchRunnable(7, freeZone, rewards),
                                                )
                                            }
                                        }
                                    } else {
                                        // Cancelling here stops an animation that started while
                                        // there was still unclaimed cash.
                                        rewards.binding?.layoutUnclaimed?.gone()
                                        rewards.cancelAnimation()
                                    }
                                    // The placeholder layout is hidden once real data has been
                                    // written.
                                    rewards.binding?.layoutPlaceholder?.gone()
                                }
                                // The rewards card is shown only when logged in. This check comes
                                // after the content is filled, so a logged-out user gets a filled
                                // but hidden card and no animation.
                                home.rewardsController?.let { rewards ->
                                    val logged = BaseApplication.hasLogin()
                                    rewards.inflatedView?.let {
                                        it.setVisibleOrGone(logged)
                                    }
                                    rewards.updateImageMargin(rewards.inflatedView, logged)
                                    if (!logged) {
                                        rewards.cancelAnimation()
                                    }
                                }
                            }
                            // The payload is read again here and may be null. In that case bgUrl
                            // is null and only the placeholder drawable is passed to the loader.
                            val tabInfo = r.data as HomeRewardsTabInfo?
                            val bgUrl = if (AppStateChecks.isDarkMode()) tabInfo?.darkBackGroundUrl
                            else tabInfo?.backGroundUrl
                            val imgTarget = home.binding?.ivTopBg
                            val placeholder = DrawableIds.main_zone_top_bg
                            // The image is loaded only while the target view is attached.
                            if (CommonUtils.isViewAttached(imgTarget)) {
                                CommonUtils.loadImageWithRequestOptions(
                                    imgTarget,
                                    bgUrl,
                                    ImageRequestOptions().placeholder(placeholder).format(DecodeFormat.PREFER_RGB_565),
                                )
                            }
                            // The zone pop-up ad is shown only once.
                            if (home.active) {
                                // The flag is cleared before the activity check. A single
                                // successful load therefore uses up the ad chance, even when the
                                // activity is no longer alive.
                                home.active = false
                                val activity = (home.activity as HomeActivity?)
                                if (AppStateChecks.isActivityAlive(activity)) {
                                    // The ad slot id comes from a string resource. The ad is shown
                                    // on the HomeActivity with a HomeActivityAdShowCallback bound
                                    // to that same activity.
                                    InterstitialAdView(
                                        home.getString(StringResources.main_ad_zone_pop_slot_id),
                                        0,
                                        ReferEarnAdListener(5),
                                        BridgeFactory(19),
                                    ).show(activity, false, HomeActivityAdShowCallback(activity, 1))
                                }
                            }
                        } else {
                            // A failed response only shows its message. The rewards views, the
                            // background and the ad flag are left as they were.
                            ToastUtils.showLong(r.respMsg)
                        }
                    }
                    is ErrorResult -> Unit
                }
            }
            2 -> {
                when (val s = result as ResultState<*>) {
                    is LoadingState -> Unit
                    is SuccessResult -> {
                        // Here the wrapper is cast as nullable, and its success flag is not
                        // checked before the payload is read.
                        val r = s.data as CommonBeanResult<*>?
                        home.rewardsController?.let { rewards ->
                            val coupons = r?.data as HomeCouponRewardsRsp?
                            if (rewards.inflatedView == null) {
                                // The views are bound even when the payload is null, so the list
                                // below can still be hidden.
                                rewards.bindViews()
                            }
                            rewards.rewardsAdapter?.let { holder ->
                                val list = holder.rewardsList
                                // The list is shown only for a non-null, non-empty coupon list.
                                // Any other payload hides it and leaves the adapter's old items in
                                // place.
                                if (coupons != null && coupons.list != null && coupons.list!!.isNotEmpty()) {
                                    list.setVisibleOrGone(true)
                                    Analytics.getInstance().trackView("new_reward_hub_show")
                                    holder.adapter?.setList(coupons.list)
                                } else {
                                    list.gone()
                                }
                            }
                        }
                    }
                    is ErrorResult -> Unit
                }
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here. It handles the refer-and-earn card.
                when (val s = result as ResultState<*>) {
                    is LoadingState -> Unit
                    is SuccessResult -> {
                        val wrapper = s.data as CommonBeanResult<*>?
                        home.progressController?.let { progress ->
                            val refer = wrapper?.data as PalmZoneReferEarnHomeResp?
                            progress.homeResp = refer
                            // The card is shown only for a successful wrapper whose payload passes
                            // its own card-data check. Every other case hides the card and updates
                            // its image margin.
                            if (wrapper != null && wrapper.isSuccess && refer != null && refer.hasValidCardData()) {
                                if (progress.root == null) {
                                    // The card is inflated once, the first time valid data
                                    // arrives.
                                    progress.inflateCard()
                                }
                                progress.root?.setVisibleOrGone(true)
                                progress.updateImageMargin(progress.root, true)
                                progress.tvEarnedAmount?.text = CommonUtils.formatCurrency(refer.actualAmt, false)
                                // Milestones are filled only when exactly three milestone views
                                // exist. Any other count skips milestones and the progress bar,
                                // but the button state below is still set.
                                if (progress.milestones.size == 3) {
                                    val m1 = progress.milestones[0]
                                    val m2 = progress.milestones[1]
                                    val m3 = progress.milestones[2]
                                    // In single-level mode, only the third milestone is shown,
                                    // filled with the first target amount and the third user
                                    // count. The bar's maximum becomes that first target.
                                    if (refer.isSingleLevelReward()) {
                                        m1.root?.gone()
                                        m2.root?.gone()
                                        m3.root?.setVisibleOrGone(true)
                                        m3.tvAmount?.text = CommonUtils.formatCurrencyNoDecimals(refer.targetAmt1, true)
                                        m3.tvUser?.text = progress.formatUserCount(refer.userCount3)
                                        // coerceAtLeast(1) keeps the maximum at one or more. A
                                        // target of 0 gives a maximum of 1, and a target of 500
                                        // gives 500.
                                        progress.progressBar?.max = refer.targetAmt1.toInt().coerceAtLeast(1)
                                    } else {
                                        m1.root?.setVisibleOrGone(true)
                                        m2.root?.setVisibleOrGone(true)
                                        m3.root?.setVisibleOrGone(true)
                                        m1.tvAmount?.text = CommonUtils.formatCurrencyNoDecimals(refer.targetAmt1, true)
                                        m2.tvAmount?.text = CommonUtils.formatCurrencyNoDecimals(refer.targetAmt2, true)
                                        m3.tvAmount?.text = CommonUtils.formatCurrencyNoDecimals(refer.targetAmt3, true)
                                        m1.tvUser?.text = progress.formatUserCount(refer.userCount1)
                                        m2.tvUser?.text = progress.formatUserCount(refer.userCount2)
                                        m3.tvUser?.text = progress.formatUserCount(refer.userCount3)
                                        // With three levels, the bar's maximum is the third
                                        // target, so all three milestones fit on one scale.
                                        progress.progressBar?.max = refer.targetAmt3.toInt().coerceAtLeast(1)
                                    }
                                    // The milestones are laid out after the bar's maximum is set,
                                    // using the same response.
                                    progress.layoutMilestones(refer)
                                    progress.progressBar?.let {
                                        val progVal = refer.actualAmt.toInt()
                                        val maxVal = it.max
                                        // Progress is clamped to the maximum. An actual amount of
                                        // 150 against a maximum of 100 shows 100, and 40 shows 40.
                                        it.progress = if (progVal > maxVal) maxVal else progVal
                                    }
                                }
                                // The invite button follows the share flag on every valid result,
                                // whether or not milestones were drawn.
                                progress.inviteButton?.isEnabled = refer.shareEnable
                            } else {
                                (progress.holder as AppCompatImageView?)?.gone()
                                progress.root?.setVisibleOrGone(false)
                                progress.updateImageMargin(progress.root, false)
                            }
                        }
                    }
                    is ErrorResult -> Unit
                }
            }
        }
    }
}
