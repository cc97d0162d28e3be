/*
 * Shows a quick-bet panel built from a BettingQuickILotHomeBean, with up to two tabs: featured
 * games and sports booking codes. bindData resets the tab row and divider, decides which tabs
 * exist from which sections of the bean are non-null, and hides the whole view when neither
 * exists. Selecting a tab goes through updateTabSelection, which restyles every tab child by its
 * String tag. It then calls setupRecyclerView to swap the shared RecyclerView's layout manager,
 * adapter and data. Item clicks open the item's link in the web route with the bean's biller icon
 * and name, then log a click event.
 */
package com.galviza.jalrevo.betting.ui.view

import app.util.StatisticsUtil as Analytics
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galviza.jalrevo.betting.bean.BettingGameItem
import com.galviza.jalrevo.betting.bean.BettingQuickILotHomeBean
import com.galviza.jalrevo.betting.bean.BettingSportItem
import com.galviza.jalrevo.betting.ui.adapter.QuickBettingGameAdapter
import com.galviza.jalrevo.betting.ui.adapter.QuickBettingSportsAdapter
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.model.BaseConstraintLayout
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.databinding.QtLayoutQuickBettingViewBinding
import app.view.setRoundedBackground
import app.view.setVisibleOrGone
import app.drawee.AppUtils2
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.custom_view.R as CustomViewR

class ModelQuickBettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmField
        val defaultZero = 0
    }

    /**
     * Rebuilt by each bindData call and kept so the previous instance can be removed from the
     * RecyclerView before the new one is added, otherwise item spacings would stack.
     */
    private var dividerDecoration: DividerDecoration? = null

    /**
     * Set by bindData and read later by the tab setup for list data and by the click handlers for
     * the biller icon and name passed to the web page.
     */
    var homeBean: BettingQuickILotHomeBean? = null

    private val gameAdapter: QuickBettingGameAdapter by lazy(LazyThreadSafetyMode.NONE) { QuickBettingGameAdapter() }

    private val sportsAdapter: QuickBettingSportsAdapter by lazy(LazyThreadSafetyMode.NONE) { QuickBettingSportsAdapter() }

    /**
     * Tab type currently shown; bindData resets it to empty so the first updateTabSelection
     * afterwards is never skipped as a repeat.
     */
    private var currentTab: String? = ""

    private val gameTabType = "GAME"

    private val sportsTabType = "SPORTS"

    /**
     * Inflates the layout into this view at construction; the field is nullable, so every use goes
     * through safe calls.
     */
    private val binding: QtLayoutQuickBettingViewBinding? =
        QtLayoutQuickBettingViewBinding.bind(View.inflate(context, R.layout.qt_layout_quick_betting_view, this))

    init {
        // Hidden until bindData finds at least one tab to show.
        setVisibleOrGone(false)
    }

    /**
     * Reads the tapped row from sportsAdapter by position rather than through the adapter
     * argument; a row with a null durl does nothing, neither navigation nor analytics.
     */
    fun onSportsItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item: BettingSportItem = sportsAdapter.getItem(position)
        val durl = item.durl
        if (durl != null) {
            AppUtils2.jumpToPathWithBundle(
                bundleOf(
                    "linkUrl" to durl,
                    "BillerIcon" to homeBean?.billerIcon,
                    "BillerName" to homeBean?.billerName
                ),
                "/quick_teller/betting_quickbet_web"
            )
            val analytics = Analytics.getInstance()
            val clickEvent = ClickEvent("PPay_Betting_Btn_QuickBetSportsCodes")
            val bookingCode = item.bookingCode
            // A null booking code is logged as an empty element_name.
            analytics.trackClickEvent(clickEvent.add("element_name", bookingCode ?: ""))
        }
    }

    /**
     * Same flow as onSportsItemClick for the game list, keyed on gameUrl and logging gameName.
     */
    fun onGameItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item: BettingGameItem = gameAdapter.getItem(position)
        val gameUrl = item.gameUrl
        if (gameUrl != null) {
            AppUtils2.jumpToPathWithBundle(
                bundleOf(
                    "linkUrl" to gameUrl,
                    "BillerIcon" to homeBean?.billerIcon,
                    "BillerName" to homeBean?.billerName
                ),
                "/quick_teller/betting_quickbet_web"
            )
            val analytics = Analytics.getInstance()
            val clickEvent = ClickEvent("PPay_Betting_Btn_QuickBetFeaturedGame")
            val gameName = item.gameName
            analytics.trackClickEvent(clickEvent.add("element_name", gameName ?: ""))
        }
    }

    /**
     * Reconfigures the one shared RecyclerView for the tab type: game uses a horizontal list with
     * the divider spacing, sports a vertical list with a rounded secondary-colour background, and
     * any other value detaches the adapter. List data is replaced only when the matching bean list
     * is non-null; otherwise the adapter keeps its previous items.
     */
    private fun setupRecyclerView(tabType: String?) {
        binding?.itemRy?.let { recyclerView ->
            dividerDecoration?.let { recyclerView.removeItemDecoration(it) }
            recyclerView.setBackgroundColor(colorInt(CoreR.color.ppColorBackgroundLight, context))
            if (tabType == gameTabType) {
                recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                recyclerView.adapter = gameAdapter
                homeBean?.gameTab?.gameList?.let { gameAdapter.setNewInstance(it.toMutableList()) }
                dividerDecoration?.let { recyclerView.addItemDecoration(it) }
                // The click listener is set again on every selection of this tab.
                gameAdapter.setOnItemClickListener { adapter, view, position ->
                    onGameItemClick(adapter, view, position)
                }
            } else if (tabType == sportsTabType) {
                recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                recyclerView.adapter = sportsAdapter
                homeBean?.sportsCodeTab?.bookingList?.let { sportsAdapter.setNewInstance(it.toMutableList()) }
                recyclerView.setRoundedBackground(colorInt(CoreR.color.ppColorSecondary, context), getDp(8.0f).toFloat())
                sportsAdapter.setOnItemClickListener { adapter, view, position ->
                    onSportsItemClick(adapter, view, position)
                }
            } else {
                recyclerView.adapter = null
            }
        }
    }

    /**
     * Adds one tab followed by an invisible weight-1 spacer, so a lone tab takes about half the
     * row instead of stretching across it. The spacer has no tag, so updateTabSelection treats it
     * as unselected, which stays hidden because the spacer is invisible. A null title falls back
     * to a fixed default that differs from the two-tab fallbacks in bindData.
     */
    fun addTab(iconRes: Int, title: String?, tabType: String?) {
        binding?.llTabs?.let { linearLayout ->
            val tabView = createTabView(iconRes, title ?: "默认标题", tabType)
            val spaceView = View(context)
            spaceView.layoutParams = LinearLayout.LayoutParams(0, -1, 1.0f)
            spaceView.visibility = View.INVISIBLE
            val layoutParams = tabView.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginEnd = getDp(8)
            tabView.layoutParams = layoutParams
            linearLayout.addView(tabView)
            linearLayout.addView(spaceView)
        }
    }

    /**
     * Inflates one tab item and stores tabType in its tag so updateTabSelection can match it
     * later. Because it is inflated without a parent, layout params are set here: zero width with
     * weight 1, so tabs share the row equally, at 28dp high. Clicking a tab with a non-null type
     * selects it.
     */
    fun createTabView(iconRes: Int, title: String?, tabType: String?): LinearLayout {
        val linearLayout = LayoutInflater.from(context).inflate(R.layout.qt_item_tab_layout, null) as LinearLayout
        linearLayout.tag = tabType
        linearLayout.layoutParams = LinearLayout.LayoutParams(0, getDp(28), 1.0f)
        linearLayout.findViewById<AppCompatImageView>(R.id.ivTabIcon)?.setImageResource(iconRes)
        val textView = linearLayout.findViewById<TextView>(R.id.tvTabTitle)
        if (textView != null) {
            textView.text = title
            textView.setTextColor(colorInt(CoreR.color.ppColorTextPrimary, textView.context))
        }
        linearLayout.setOnClickListener {
            if (tabType != null) {
                updateTabSelection(tabType)
            }
        }
        return linearLayout
    }

    /**
     * Returns early when the type is already current, so repeated taps don't rebuild the list.
     * Otherwise it restyles every child of the tab row from its String tag: the selected tab gets
     * the secondary background, primary text colour and filled icon, and the others get the dark
     * background, default text colour and default icon.
     */
    fun updateTabSelection(tabType: String?) {
        if (currentTab == tabType) {
            return
        }
        currentTab = tabType
        binding?.llTabs?.let { linearLayout ->
            val childCount = linearLayout.childCount
            for (index in 0 until childCount) {
                val childAt = linearLayout.getChildAt(index)
                val childTabType = childAt.tag as? String
                val selected = currentTab == childTabType
                childAt.background = if (selected) {
                    ContextCompat.getDrawable(context, CustomViewR.drawable.cv_shape_rect_corner_16_bg_secondary)
                } else {
                    ContextCompat.getDrawable(context, CustomViewR.drawable.cv_shape_rect_corner_16_bg_dark)
                }
                childAt.findViewById<TextView>(R.id.tvTabTitle)?.setTextColor(
                    if (selected) colorInt(CoreR.color.ppColorPrimary, context)
                    else colorInt(CoreR.color.ppColorTextPrimary, context)
                )
                childAt.findViewById<AppCompatImageView>(R.id.ivTabIcon)?.setImageResource(
                    when (childTabType) {
                        gameTabType -> if (selected) R.drawable.qt_quick_bet_game_icon else R.drawable.qt_quick_bet_game_icon_default
                        sportsTabType -> if (selected) R.drawable.qt_quick_bet_sports_icon else R.drawable.qt_quick_bet_sports_icon_default
                        else -> R.drawable.qt_quick_bet_game_icon_default
                    }
                )
            }
        }
        // The requested type equals currentTab at this point, so the list always follows the
        // highlighted tab.
        setupRecyclerView(tabType)
    }

    /**
     * Maps each tab type to its own exposure event id before logging a view event.
     */
    fun trackTabExposure(tabType: String?) {
        val eventId = if (tabType == gameTabType) {
            "PPay_Betting_QuickBet_Game"
        } else if (tabType == sportsTabType) {
            "PPay_Betting_QuickBet_Sport"
        } else {
            ""
        }
        Analytics.getInstance().trackViewEvent(ViewEvent(eventId))
    }

    /**
     * Populates the view and may be called again with new data, since it first clears old tabs,
     * the divider and the selection. Tabs appear in a fixed order, game before sports, and the
     * game tab is selected by default when both exist.
     */
    fun bindData(bettingQuickILotHomeBean: BettingQuickILotHomeBean?) {
        dividerDecoration?.let { binding?.itemRy?.removeItemDecoration(it) }
        // 14dp of transparent spacing between game items, with none after the last item; only the
        // game branch of setupRecyclerView attaches it.
        dividerDecoration = DividerDecoration(
            ContextCompat.getColor(context, CustomViewR.color.transparent),
            getDp(14)
        ).apply { drawLastItem = false }
        binding?.llTabs?.removeAllViews()
        // Cleared before the tabs are built so the following updateTabSelection runs even if the
        // same type was selected for the old data.
        currentTab = ""
        homeBean = bettingQuickILotHomeBean
        // The right arrow is shown only for a non-empty iLotLink1 and opens it in the same web
        // route as item clicks.
        if (!TextUtils.isEmpty(bettingQuickILotHomeBean?.iLotLink1)) {
            binding?.ivArrowRight?.setVisibleOrGone(true)
            binding?.ivArrowRight?.setOnClickListener {
                AppUtils2.jumpToPathWithBundle(
                    bundleOf(
                        "linkUrl" to bettingQuickILotHomeBean?.iLotLink1,
                        "BillerIcon" to bettingQuickILotHomeBean?.billerIcon,
                        "BillerName" to bettingQuickILotHomeBean?.billerName
                    ),
                    "/quick_teller/betting_quickbet_web"
                )
            }
        } else {
            binding?.ivArrowRight?.setVisibleOrGone(false)
        }
        // A section counts as present when its object is non-null, even if its list is null or
        // empty.
        val hasGameTab = bettingQuickILotHomeBean?.gameTab != null
        val hasSportsTab = bettingQuickILotHomeBean?.sportsCodeTab != null
        val sportsType = sportsTabType
        val gameType = gameTabType
        // With two tabs, each gets weight 1, with an 8dp gap after the game tab and no spacer;
        // both tabs are logged as exposed while only the game tab is selected.
        if (hasGameTab && hasSportsTab) {
            binding?.llTabs?.let { linearLayout ->
                val title = bettingQuickILotHomeBean?.gameTab?.title ?: "特色游戏"
                val gameTabView = createTabView(R.drawable.qt_quick_bet_game_icon_default, title, gameType)
                val title2 = bettingQuickILotHomeBean?.sportsCodeTab?.title ?: "体育代码"
                val sportsTabView = createTabView(R.drawable.qt_quick_bet_sports_icon_default, title2, sportsType)
                val layoutParams = gameTabView.layoutParams as LinearLayout.LayoutParams
                layoutParams.marginEnd = getDp(8)
                gameTabView.layoutParams = layoutParams
                linearLayout.addView(gameTabView)
                linearLayout.addView(sportsTabView)
            }
            updateTabSelection(gameType)
            trackTabExposure(gameType)
            trackTabExposure(sportsType)
        } else if (hasGameTab) {
            // Single-tab case: addTab pads the tab with a spacer, so it keeps about half the row
            // width.
            addTab(R.drawable.qt_quick_bet_game_icon_default, bettingQuickILotHomeBean?.gameTab?.title, gameType)
            updateTabSelection(gameType)
            trackTabExposure(gameType)
        } else if (hasSportsTab) {
            addTab(R.drawable.qt_quick_bet_sports_icon_default, bettingQuickILotHomeBean?.sportsCodeTab?.title, sportsType)
            updateTabSelection(sportsType)
            trackTabExposure(sportsType)
        } else {
            // With neither section, the view stays hidden and the page-view event is not logged.
            setVisibleOrGone(false)
            return
        }
        setVisibleOrGone(true)
        Analytics.getInstance().trackView("PPay_Betting_QuickBet")
    }
}
