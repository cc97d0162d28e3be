/*
 * Builds the Refer & Earn card inside a LinearLayout and places its milestone markers along a
 * progress track. The constructor inflates the card at once only when addImageView returns no
 * holder; otherwise inflateCard is left for a later caller. inflateCard sets the view references
 * that formatUserCount and layoutMilestones read. layoutMilestones expects the three milestones to
 * exist already. When the track width is not yet measured, it relies on homeResp being set,
 * because the global layout callback reruns it with that field.
 */
package app.home.card

import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.lazy.lazyFast
import app.click.ViewPool
import app.event.EventPoster
import app.util.StatisticsUtil
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import app.resources12.DrawableIds
import app.resources12.LayoutIds
import app.resources12.StringResources
import app.resources12.ViewIds
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.main.export.bean.rsp.PalmZoneReferEarnHomeResp
import com.galviza.jalrevo.ui.fragment.HomePalmZoneTabV2

/**
 * Refer & Earn 卡片视图持有者。
 */
class ReferEarnCardViewHolder(
    private val container: LinearLayout,
    val tab: HomePalmZoneTabV2
) : ViewPool(0), ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Pixel size of 24dp, subtracted from each computed marker margin to shift the marker left of
     * its point on the track.
     */
    private val offsetPx by lazyFast { 24.getDp() }

    var root: View? = null

    private var progressContainer: View? = null
    var homeResp: PalmZoneReferEarnHomeResp? = null
    var tvEarnedAmount: TextView? = null
    var progressBar: ProgressBar? = null
    internal var milestones: List<MilestoneItemViews> = emptyList()
    var inviteButton: PpButton? = null

    init {
        holder = addImageView(container, DrawableIds.main_rewards_hub_skeleton_bg)
        if (holder == null) {
            inflateCard()
        }
    }

    /**
     * 初始化 Refer & Earn 卡片视图，包括加载布局、绑定视图引用和设置点击事件。
     */
    fun inflateCard() {
        // root is assigned even when no card view comes back, so formatUserCount then returns
        // null.
        val cardView = replaceOrAddView(container, LayoutIds.main_layout_palmzone_refer_earn_card)
        root = cardView
        cardView ?: return

        progressContainer = cardView.findViewById<View>(ViewIds.clProgress)

        tvEarnedAmount = cardView.findViewById(ViewIds.tvEarnedAmount)
        progressBar = cardView.findViewById(ViewIds.progressBar)
        // The order matters: layoutMilestones moves entries 0 and 1 and leaves the third where the
        // layout puts it.
        milestones = listOf(
            findMilestoneViews(ViewIds.milestone1, cardView),
            findMilestoneViews(ViewIds.milestone2, cardView),
            findMilestoneViews(ViewIds.milestone3, cardView),
        )

        inviteButton = cardView.findViewById(ViewIds.btnInviteNow)
        // Both the "more" link and the invite button open the referral page; only the invite
        // button also logs a click.
        cardView.findViewById<View>(ViewIds.tvMore)?.setOnClickListener {
            EventPoster.navigate(REFERRAL_PATH)
        }
        inviteButton?.setOnClickListener {
            EventPoster.navigate(REFERRAL_PATH)
            StatisticsUtil.getInstance().trackClickEvent(ClickEvent("RefferAndEarn_InviteNow"))
        }
    }

    /**
     * 格式化被邀请人数展示文本。
     */
    fun formatUserCount(inviteeNumValue: String?): String? {
        // A null or non-numeric value counts as 0. So "3" uses the plural string, while "1", "0"
        // and "abc" use the singular one.
        var inviteeNum = 0
        if (inviteeNumValue != null) {
            try {
                inviteeNum = inviteeNumValue.toInt()
            } catch (e: Exception) {
            }
        }
        return root?.context?.getString(
            if (inviteeNum > 1) StringResources.main_s_users else StringResources.main_s_user,
            inviteeNum
        )
    }

    /**
     * 获取单个里程碑节点的 root / 金额 / 用户数视图引用。
     */
    private fun findMilestoneViews(itemId: Int, cardView: View): MilestoneItemViews {
        val root = cardView.findViewById<View>(itemId)
        return MilestoneItemViews(
            root = root,
            tvAmount = root?.findViewById(ViewIds.tvMilestoneAmt),
            tvUser = root?.findViewById(ViewIds.tvMilestoneUser),
        )
    }

    /**
     * 根据进度条容器宽度调整前两个里程碑节点的位置；宽度未测量时等待布局完成后再调整。
     */
    fun layoutMilestones(resp: PalmZoneReferEarnHomeResp?) {
        resp ?: return

        val ms1 = milestones[0].root
        val ms2 = milestones[1].root
        val container = progressContainer
        val limitWidth = container?.measuredWidth ?: 0
        // Share of the first target in the third, e.g. targetAmt1 100 and targetAmt3 500 give 0.2.
        val ratio = resp.targetAmt1.toFloat() / resp.targetAmt3
        // When unmeasured, the listener is registered to run again after layout, and fallback
        // margins are still applied now.
        if (limitWidth == 0) {
            container?.viewTreeObserver?.addOnGlobalLayoutListener(this)
        }
        // 更新第一个里程碑位置
        ms1?.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                if (limitWidth > 0) {
                    // Example: a 600 px track, ratio 0.2 and a 72 px offset give 120 − 72 = 48 px;
                    // results at or below 0 clamp to 0.
                    var margin = (limitWidth * ratio).toInt() - offsetPx
                    if (margin <= 0) margin = 0
                    setMargins(margin, 0, 0, 0)
                } else {
                    setMargins(0, 0, 0, 0)
                }
            }
        }
        // 更新第二个里程碑位置
        ms2?.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                if (limitWidth > 0) {
                    // The second marker sits at half the track minus the offset and is not
                    // clamped. Before measurement it falls back to a fixed 100dp margin.
                    val margin = (limitWidth * .5f).toInt() - offsetPx
                    setMargins(margin, 0, 0, 0)
                } else {
                    setMargins(100f.getDp(), 0, 0, 0)
                }

            }
        }
    }

    /**
     * Re-runs layout with the stored homeResp once the track has been laid out, then unregisters
     * so later layout passes do not reposition the markers again.
     */
    override fun onGlobalLayout() {
        layoutMilestones(homeResp)

        progressContainer?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    companion object {
        /** The Refer & Earn home page (ReferEarnHomePageActivity's route). */
        private const val REFERRAL_PATH = "/refer_earn/homepage"
    }
}
