/*
 * Drives a bottom bar of up to five tabs inside a HomeFragment. It finds the icon and label views
 * in rootView, registers itself as their click listener, and handles each click by recording an
 * analytics event, asking the fragment to switch tabs and then restyling the bar. Tab positions
 * are not fixed: each one is resolved at run time from the fragment's container cache names or its
 * stored tab indices. A menu bean from menuList, matched by menu id, can override a tab's icon
 * URLs and label text. selectedTab is the state that click handling and selectTab share, and the
 * rewards tab owns an ad view that is inflated lazily and joins the batch tracked by batchAdId.
 */
package app.home3

import app.dialog2.CouponOrTabCallback
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import app.drawable.DrawableUtils
import app.event.EventPoster
import app.home2.HomeFragmentPresenter
import app.image.ImageRequestOptions
import logging.Logger2
import app.remoteconfig.SettingsStore
import app.resources12.StringResources
import app.resources12.ViewIds
import app.theme.ColorRes2
import app.util.StatisticsUtil as Analytics
import app.util.isViewAttached
import app.util.isViewDarkMode
import app.util.loadDrawableImage
import app.util.loadImageWithRequestOptions
import app.view.isVisible
import app.view.setVisibleOrGone
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.adsdk.BatchAdManager
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.rsp.HomeMenuBean
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.string
import com.galviza.jalrevo.main.export.TabConfig
import com.galviza.jalrevo.ui.fragment.HomeFragment
import icons.jalrevo.IconResources

class HomeTabController(
    @JvmField val fragment: HomeFragment?,
    val rootView: View,
) : View.OnClickListener {

    /**
     * Created from a ViewStub by ensureRewardsAd on first need and reused afterwards; it stays
     * null while the zone tab has never been shown.
     */
    var rewardsAdView: SingleAdView? = null

    /**
     * This class only calls refreshData on this view, when the finance tab is clicked; nothing
     * here assigns it.
     */
    var financeAdView: SingleAdView? = null

    /**
     * This class only calls refreshData on this view, after a switch to the invest tab.
     */
    var investAdView: SingleAdView? = null

    /**
     * Position of the selected tab. onClick compares against it to ignore a click on the tab that
     * is already selected.
     */
    @JvmField var selectedTab = 0

    val homeIcon: ImageView? = rootView.findViewById(ViewIds.fh_iv_home)
    val financeIcon: ImageView? = rootView.findViewById(ViewIds.fh_iv_finance)
    val zoneIcon: ImageView? = rootView.findViewById(ViewIds.fh_iv_zone)
    val meIcon: ImageView? = rootView.findViewById(ViewIds.fh_iv_me)
    val investIcon: ImageView? = rootView.findViewById(ViewIds.fh_ivInvest)
    val homeLabel: TextView? = rootView.findViewById(ViewIds.fh_tv_home)
    val financeLabel: TextView? = rootView.findViewById(ViewIds.fh_tv_finance)
    val investLabel: TextView? = rootView.findViewById(ViewIds.fh_tvInvest)
    val zoneLabel: TextView? = rootView.findViewById(ViewIds.fh_tv_zone)
    val meLabel: TextView? = rootView.findViewById(ViewIds.fh_tv_me)

    var menuList: List<HomeMenuBean>? = null

    var batchAdId: String? = null

    /**
     * The zone tab's icon and label are always shown or hidden together, so the visibility check
     * in ensureRewardsAd can rely on the icon alone.
     */
    fun setRewardsVisible(visible: Boolean) {
        zoneIcon?.setVisibleOrGone(visible)
        zoneLabel?.setVisibleOrGone(visible)
        if (visible) {
            // Only inflate when the zone tab is first shown
            ensureRewardsAd()
        } else {
            rewardsAdView?.setVisibleOrGone(false)
        }
    }

    /**
     * Returns without doing anything while the zone icon is hidden, so the ad is never inflated
     * for an invisible tab. The stub inflates at most once, because later calls find rewardsAdView
     * already set.
     */
    fun ensureRewardsAd() {
        if (zoneIcon?.isVisible() != true) return
        if (rewardsAdView === null) {
            val ad = rootView.findViewById<ViewStub?>(ViewIds.fhRewardsAdStub)?.inflate()
            rewardsAdView = ad?.findViewById(ViewIds.adView)
            rewardsAdView?.apply {
                // The second argument is the negation of the remote featureBatchPullAd flag. Its
                // default is false, so the argument is true when the flag is unset.
                setSlotId(
                    StringResources.main_home_rewards_tab_corner_ad_slot_id.string(context),
                    !SettingsStore.instance().getBoolean(
                        "featureBatchPullAd",
                        false
                    )
                )
            }
            bindBatchAd(rewardsAdView)
        }
        rewardsAdView?.setVisibleOrGone(true)
    }

    /**
     * The first ad view starts a batch and keeps the id that BatchAdManager returns. Every later
     * view is appended to that same batch.
     */
    fun bindBatchAd(adView: SingleAdView?) {
        if (TextUtils.isEmpty(batchAdId)) {
            batchAdId = BatchAdManager.addBatchAd(adView)
        } else {
            BatchAdManager.appendBatchAd(batchAdId, adView)
        }
    }

    /**
     * Writes the first tab key whose index matches. An index that matches no tab leaves the
     * previous key in place. canNotify is not read here.
     */
    fun selectTab(tabIndex: Int, canNotify: Boolean) {
        selectedTab = tabIndex
        fragment?.let { frag ->
            if (tabIndex == (frag.homeContainer?.indexOfCacheName("home") ?: -1)) {
                TabConfig.Companion.getInstance().tabKey = "home"
            } else if (tabIndex == frag.financeTabIndex) {
                TabConfig.Companion.getInstance().tabKey = "finance"
            } else if (tabIndex == (frag.homeContainer?.indexOfCacheName("me") ?: -1)) {
                TabConfig.Companion.getInstance().tabKey = "me"
            } else if (tabIndex == frag.palmZoneTabIndex) {
                TabConfig.Companion.getInstance().tabKey = "palmzone"
            } else if (tabIndex == frag.investTabIndex) {
                TabConfig.Companion.getInstance().tabKey = "invest"
            }
        }
        // Restyles all five positions, so exactly the chosen one is drawn as selected. For
        // example, selectTab(2, …) passes true only to position 2, and a position that maps to no
        // tab is skipped inside updateTabStyle.
        updateTabStyle(0, tabIndex == 0)
        updateTabStyle(1, tabIndex == 1)
        updateTabStyle(2, tabIndex == 2)
        updateTabStyle(3, tabIndex == 3)
        updateTabStyle(4, tabIndex == 4)
    }

    /**
     * Does nothing when the fragment is missing or not attached to an activity, because the colors
     * are resolved from its context. The numeric position is mapped to a tab by the same checks,
     * in the same order, as selectTab.
     */
    fun updateTabStyle(tabIndex: Int, isSelect: Boolean) {
        val homeFragment = fragment ?: return
        if (homeFragment.activity == null) return
        val iconColor = if (isSelect) {
            ColorRes2.ppColorPrimary.colorInt(homeFragment.context)
        } else {
            ColorRes2.ppColorTextPrimary.colorInt(homeFragment.context)
        }

        if (tabIndex == (homeFragment.homeContainer?.indexOfCacheName("home") ?: -1)) {
            val bean = findMenuBean(61)
            val drawable = buildTabIcon(61, iconColor, isSelect)
            applyMenuIcon(homeIcon, bean, isSelect, drawable)
            homeLabel?.setTextColor(iconColor)
            // An empty or missing menu name keeps the label text already set, so default labels
            // survive an empty menu list.
            if (!TextUtils.isEmpty(bean?.menuName)) {
                homeLabel?.text = bean?.menuName
            }
        } else if (tabIndex == homeFragment.financeTabIndex) {
            val bean = findMenuBean(63)
            val drawable = buildTabIcon(63, iconColor, isSelect)
            applyMenuIcon(financeIcon, bean, isSelect, drawable)
            financeLabel?.setTextColor(iconColor)
            if (!TextUtils.isEmpty(bean?.menuName)) {
                financeLabel?.text = bean?.menuName
            }
        } else if (tabIndex == (homeFragment.homeContainer?.indexOfCacheName("me") ?: -1)) {
            val bean = findMenuBean(62)
            val drawable = buildTabIcon(62, iconColor, isSelect)
            applyMenuIcon(meIcon, bean, isSelect, drawable)
            meLabel?.setTextColor(iconColor)
            if (!TextUtils.isEmpty(bean?.menuName)) {
                meLabel?.text = bean?.menuName
            }
        } else if (tabIndex == homeFragment.palmZoneTabIndex) {
            val bean = findMenuBean(64)
            val drawable = buildTabIcon(64, iconColor, isSelect)
            applyMenuIcon(zoneIcon, bean, isSelect, drawable)
            zoneLabel?.setTextColor(iconColor)
            if (!TextUtils.isEmpty(bean?.menuName)) {
                zoneLabel?.text = bean?.menuName
            }
        } else if (tabIndex == homeFragment.investTabIndex) {
            val bean = findMenuBean(65)
            val drawable = buildTabIcon(65, iconColor, isSelect)
            applyMenuIcon(investIcon, bean, isSelect, drawable)
            investLabel?.setTextColor(iconColor)
            if (!TextUtils.isEmpty(bean?.menuName)) {
                investLabel?.text = bean?.menuName
            }
        }
    }

    /**
     * Returns null when rootView has no context. Ids 62 to 65 get their own icon pair, and any
     * other id, 61 included, falls to the home-page icons.
     */
    fun buildTabIcon(iconId: Int, iconColor: Int, isSelect: Boolean): IconicsDrawable? {
        return rootView.context?.let {
            val iconResId = when (iconId) {
                62 -> {
                    if (isSelect) {
                        IconResources.pay_MeFill
                    } else {
                        IconResources.pay_MeOutline
                    }
                }
                63 -> {
                    if (isSelect) {
                        IconResources.pay_LoanFill
                    } else {
                        IconResources.pay_Loan
                    }
                }
                64 -> {
                    if (isSelect) {
                        IconResources.pay_RewardFill
                    } else {
                        IconResources.pay_RewardOutline
                    }
                }
                65 -> {
                    if (isSelect) {
                        IconResources.pay_FinanceFill
                    } else {
                        IconResources.pay_FinanceOutline
                    }
                }
                else -> {
                    if (isSelect) {
                        IconResources.pay_HomePageFill
                    } else {
                        IconResources.pay_HomePageOutline
                    }
                }
            }
            DrawableUtils.buildIconicsDrawable(
                it,
                iconResId,
                iconColor,
                null,
                24.0f,
                0.0f
            )
        }
    }

    /**
     * Returns null when menuList is null, is empty or has no bean with this menu id. If ids
     * repeat, the first match in list order is used.
     */
    fun findMenuBean(id: Int): HomeMenuBean? {
        return menuList?.takeIf { it.isNotEmpty() }
            ?.find { id == it.menuId }
    }

    override fun onClick(v: View) {
        val viewId = v.id
        val currentFragment = fragment

        // Analytics is sent before the early return, so a click on the tab that is already
        // selected is still tracked.
        if (viewId == ViewIds.fh_iv_home || viewId == ViewIds.fh_tv_home) {
            Analytics.getInstance().trackClickEvent(
                EventPoster.buildClickEvent(
                    "page_tab_element_click",
                    "module_name",
                    "Home"
                )
                    .add("display_name", findMenuBean(61)?.menuName)
            )
            val index = currentFragment?.homeContainer?.indexOfCacheName("home") ?: -1
            // -1 means the fragment has no such tab or no fragment exists. In either case nothing
            // changes.
            if (selectedTab == index || -1 == index) return
            Logger2.log("debug_tag", 3, "onClick().. go to home tab")
            currentFragment?.switchTab(index)
            selectedTab = index
            selectTab(index, true)
        } else if (viewId == ViewIds.fh_iv_me || viewId == ViewIds.fh_tv_me) {
            Analytics.getInstance().trackClickEvent(
                EventPoster.buildClickEvent(
                    "page_tab_element_click",
                    "module_name",
                    "Me"
                )
                    .add("display_name", findMenuBean(62)?.menuName)
            )
            val index = currentFragment?.homeContainer?.indexOfCacheName("me") ?: -1
            if (selectedTab == index || -1 == index) return
            currentFragment?.switchTab(index)
            selectedTab = index
            selectTab(index, true)
        } else if (viewId == ViewIds.fh_iv_finance || viewId == ViewIds.fh_tv_finance) {
            Analytics.getInstance().trackClickEvent(
                EventPoster.buildClickEvent(
                    "page_tab_element_click",
                    "module_name",
                    "Finance"
                )
                    .add("display_name", findMenuBean(63)?.menuName)
            )
            val index = currentFragment?.financeTabIndex ?: -1
            if (selectedTab == index || -1 == index) return
            // The refresh runs before the pre-check, so it happens even when the pre-check later
            // blocks the switch.
            financeAdView?.refreshData()
            if (currentFragment != null) {
                val preCheckCallback: (Boolean) -> Unit = { intercepted ->
                    if (!intercepted) {
                        currentFragment.switchTab(index)
                        selectedTab = index
                        selectTab(index, true)
                    }
                }
                Logger2.log(currentFragment.TAG, 3, "preCheckFinanceTab >>>")
                // Only the logged-out path calls preCheckCallback. When logged in, the tab switch
                // is left to the presenter's loanEnterPreCheck and the CouponOrTabCallback stored
                // on the fragment, and this method switches nothing itself.
                if (!BaseApplication.hasLogin()) {
                    // No login: the loan pre-check is skipped
                    preCheckCallback(false)
                } else {
                    currentFragment.loanCheckCallback = CouponOrTabCallback(this, index, 1)
                    (currentFragment.mPresenter as HomeFragmentPresenter?)?.loanEnterPreCheck()
                }
            }
        } else if (viewId == ViewIds.fh_iv_zone || viewId == ViewIds.fh_tv_zone) {
            Analytics.getInstance().trackClickEvent(
                EventPoster.buildClickEvent(
                    "page_tab_element_click",
                    "module_name", "Reward"
                )
                    .add("display_name", findMenuBean(64)?.menuName)
            )
            val index = currentFragment?.palmZoneTabIndex ?: -1
            if (selectedTab == index || -1 == index) return
            currentFragment?.switchTab(index)
            selectedTab = index
            selectTab(index, true)
        } else if (viewId == ViewIds.fh_ivInvest || viewId == ViewIds.fh_tvInvest) {
            Analytics.getInstance().trackClickEvent(
                EventPoster.buildClickEvent(
                    "page_tab_element_click",
                    "module_name",
                    "Invest"
                )
                    .add("display_name", findMenuBean(65)?.menuName)
            )
            val index = currentFragment?.investTabIndex ?: -1
            if (selectedTab == index || -1 == index) return
            currentFragment?.switchTab(index)
            selectedTab = index
            selectTab(index, true)
            investAdView?.refreshData()
        }
    }

    /**
     * This block must stay below the view lookups, because Kotlin runs initializers in declaration
     * order. Registering both the icon and the label lets a tap on either reach onClick.
     */
    init {
        homeIcon?.setOnClickListener(this)
        financeIcon?.setOnClickListener(this)
        investIcon?.setOnClickListener(this)
        zoneIcon?.setOnClickListener(this)
        meIcon?.setOnClickListener(this)
        homeLabel?.setOnClickListener(this)
        financeLabel?.setOnClickListener(this)
        zoneLabel?.setOnClickListener(this)
        meLabel?.setOnClickListener(this)
        investLabel?.setOnClickListener(this)
    }

    companion object {
        @JvmStatic
        fun applyMenuIcon(view: ImageView?, bean: HomeMenuBean?, isSelect: Boolean, placeholder: IconicsDrawable?) {
            if (bean != null) {
                if (view?.isViewDarkMode() == true) {
                    val iconUrl = if (isSelect) bean.darkIconUrl else bean.darkIconUrlUnSelected
                    if (view.isViewAttached()) {
                        view.loadImageWithRequestOptions(
                            iconUrl,
                            ImageRequestOptions().placeholder(placeholder) as ImageRequestOptions
                        )
                    }
                } else {
                    val iconUrl = if (isSelect) bean.iconUrl else bean.iconUrlUnSelected
                    if (view.isViewAttached()) {
                        view.loadImageWithRequestOptions(
                            iconUrl,
                            ImageRequestOptions().placeholder(placeholder) as ImageRequestOptions
                        )
                    }
                }
            } else {
                view.loadDrawableImage(placeholder)
            }
        }
    }
}
