/*
 * Builds a savings plans page with a title bar, a header icon, a balance that can be masked, a
 * marquee and a two-tab pager of UserWelvaRoFragment pages. initView wires the views and
 * listeners, picks the starting tab from currentTabIndex and observes rateLiveData. refreshData
 * starts two requests whose results go to rateLiveData and submitLiveData. The EventBus
 * registration made in initView is undone in onDestroyView, and events 392 and 530 trigger
 * refreshData. Every view property is looked up again on each access, so each can be null.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.bill.BillDetailHelper
import binding.MarqueeViewBindings
import app.callback.ResultCallback2
import app.cashbox.FetchSavingHomeInfo
import app.cashbox.GetPayoutOptions
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.google.android.material.tabs.TabLayout
import com.mikepenz.iconics.view.IconicsTextView
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView
import com.galviza.jalrevo.core.base.BaseLazyMvvmFragment
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.valrebex.bean.SavingStatBean
import com.galviza.jalrevo.valrebex.ui.viewmodel.OldUserWelvaRoViewModel
import com.blankj.utilcode.util.BarUtils
import app.image.ImageRequestOptions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.common.prefs.AppUtils2
import app.resources.ColorRes2 as ColorRes
import app.resources.LayoutIds
import app.resources.StringIds
import app.util.CommonUtils
import app.util.StatisticsUtil

class OldUserWelvaRoFragment : BaseLazyMvvmFragment<OldUserWelvaRoViewModel>() {
    /**
     * Each of these getters builds a new OldUserWelvaRoViewGetter with an index and casts its
     * result, so nothing is cached and a lookup before the view exists yields null.
     */
    private val actionButton get() = OldUserWelvaRoViewGetter(this, 2).invoke() as RoundedTextView?
    val viewPager get() = OldUserWelvaRoViewGetter(this, 3).invoke() as ViewPager?
    @get:JvmName("getTabLayoutProperty") private val tabLayout get() = OldUserWelvaRoViewGetter(this, 4).invoke() as TabLayout?
    val contentView get() = OldUserWelvaRoViewGetter(this, 5).invoke() as View?
    @get:JvmName("getBalanceTextProperty") private val balanceText get() = OldUserWelvaRoViewGetter(this, 6).invoke() as IconicsTextView?
    private val balanceVisibilityIcon get() = OldUserWelvaRoViewGetter(this, 7).invoke() as AppCompatImageView?
    private val headerImage get() = OldUserWelvaRoViewGetter(this, 8).invoke() as ImageView?
    private val marqueeView get() = OldUserWelvaRoViewGetter(this, 9).invoke() as MarqueeView<*>?
    private val titleBar get() = OldUserWelvaRoViewGetter(this, 1).invoke() as PpTitleBar?

    var pageStartTime = 0L
    var savingStat: SavingStatBean? = null
    /**
     * A value of 1 opens the first page (item 0) and any other value opens the second. newInstance
     * sets it before initView reads it.
     */
    var currentTabIndex = 1

    override fun getLayoutId(): Int {
        return LayoutIds.mm_old_user_fixed_saving_fragment
    }

    override fun initView(): Int {
        StatisticsUtil.getInstance().trackView("MyPlansPage_View")
        EventBus.getDefault().register(this)

        // Push the title bar below the status bar
        titleBar?.let {
            (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = BarUtils.getStatusBarHeight()
                // Assigning layoutParams back to the view is what makes the changed margin take
                // effect.
                it.layoutParams = this
            }
        }
        titleBar?.setBackButtonClickListener(OldUserWelvaRoClickListener(this, 0))

        CommonUtils.loadImageWithOptions(
            headerImage,
            BillDetailHelper.getBillIconUri("r1", null, 14),
            ImageRequestOptions().placeholder(DrawableIds.cv_bill_default_icon)
        )

        viewPager?.let {
            // With only two pages, a limit of 1 keeps both child fragments alive while the user
            // switches tabs.
            it.offscreenPageLimit = 1
            it.adapter = UseWelvaRoPageAdapter(
                childFragmentManager, arrayListOf<Fragment>(
                    UserWelvaRoFragment.newInstance(0, 1),
                    UserWelvaRoFragment.newInstance(0, 2)
                )
            )
        }

        // setupWithViewPager creates one tab per adapter page, so tabs 0 and 1 exist only after
        // this call. The adapter has no page titles, so the custom views set next supply the
        // labels.
        tabLayout?.setupWithViewPager(viewPager)

        tabLayout?.getTabAt(0)?.customView = createTabView(resources.getString(StringIds.mm_plan_status_investing))
        tabLayout?.getTabAt(1)?.customView = createTabView(resources.getString(StringIds.mm_tab_matured))

        actionButton?.setOnClickListener(OldUserWelvaRoClickListener(this, 1))

        getBalanceText()?.setOnClickListener(CashBoxClickListener(6))
        balanceVisibilityIcon?.setOnClickListener(OldUserWelvaRoClickListener(this, 2))
        // The second tab starts in its unselected colour, and the chosen start tab is recoloured
        // below. For example, currentTabIndex 1 gives pageNumber 0, so tab 0 is coloured as
        // selected. Any other index gives pageNumber 1, and tab 1 is first set unselected, then
        // selected.
        updateTabTextColor(getTabLayout()?.getTabAt(1), false)
        getTabLayout()?.addOnTabSelectedListener(OldUserWelvaRoTabListener(this))
        val pageNumber = if (currentTabIndex == 1) 0 else 1
        updateTabTextColor(getTabLayout()?.getTabAt(pageNumber), true)
        // The tab listener is added before the page is set, so switching to page 1 here also
        // reaches OldUserWelvaRoTabListener through the linked TabLayout.
        viewPager?.currentItem = pageNumber

        // The preference defaults to true, so on first use the balance is shown as a formatted
        // zero rather than the mask.
        val visible = AppUtils2.getBooleanPref("savings_balance_shown", true)
        getBalanceText()?.text = if (visible) CommonUtils.formatCurrency(0L, true) else "****"
        if (visible) {
            CommonUtils.formatAmount(0L)
        }
        updateBalanceVisibility(visible)
        CommonUtils.applyFontByName(getBalanceText(), "fonts/JalreVoNum-Bold.ttf")

        MarqueeViewBindings.setMarqueeEnabled(marqueeView, true)

        // Saving home results are handled by ResultCallback2's saving-home branch (kind 26).
        val savingHomeHandler = ResultCallback2(this, 26)
        // Observing with viewLifecycleOwner ties the observer to the view, so results that arrive
        // after the view is destroyed are not delivered.
        viewModel.rateLiveData?.observe(viewLifecycleOwner) { savingHomeHandler.invoke(it) }
        return 0
    }

    override fun refreshData() {
        // Both requests use the same trailing arguments: saving-home data goes to rateLiveData,
        // which initView observes, and payout options go to submitLiveData.
        AppToolkit.runRequest(viewModel, FetchSavingHomeInfo(1, null), viewModel.rateLiveData, 0L, false, false, 28)
        AppToolkit.runRequest(viewModel, GetPayoutOptions(1, null), viewModel.submitLiveData, 0L, false, false, 28)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the register call in initView. EventBus throws if the same subscriber is
        // registered twice, so each view must be unregistered before initView runs again.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only these two event types cause a reload, and all other events are ignored.
        when (event.eventType) {
            392,
            530 -> {
                refreshData()
            }
        }
    }

    fun updateBalanceVisibility(visible: Boolean) {
        if (visible) {
            balanceVisibilityIcon?.setImageResource(DrawableIds.cv_icon_eye_opened)
        } else {
            balanceVisibilityIcon?.setImageResource(DrawableIds.cv_icon_eye_closed)
        }
    }

    fun getTabLayout(): TabLayout? {
        return tabLayout
    }

    fun getBalanceText(): IconicsTextView? {
        return balanceText
    }

    /**
     * The selected colour is fixed, while the unselected colour switches on isDarkMode. Only tabs
     * whose custom view is a TextView are recoloured, and other tabs are left unchanged.
     */
    fun updateTabTextColor(tab: TabLayout.Tab?, isSelected: Boolean) {
        val normalColor =
            if (isDarkMode()) ColorIds.md_white_1000 else ColorRes.mm_color_202046
        tab?.customView?.let {
            if (it is TextView) {
                it.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (isSelected) ColorRes.mm_color_6306b2 else normalColor
                    )
                )
            }
        }
    }

    /**
     * A new tab label always starts with mm_color_202046 whatever the theme, so updateTabTextColor
     * is what applies the dark-mode colour.
     */
    fun createTabView(text: String): TextView {
        val tabTextView = TextView(
            requireContext()
        )
        tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        tabTextView.setTextColor(ContextCompat.getColor(requireContext(), ColorRes.mm_color_202046))
        tabTextView.text = text
        tabTextView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
        tabTextView.gravity = Gravity.CENTER
        return tabTextView
    }

    /**
     * The adapter holds fragments built up front, so getItem hands back the same instances and
     * getCount is the list size.
     */
    class UseWelvaRoPageAdapter(
        fragmentManager: FragmentManager,
        private val fragmentList: ArrayList<Fragment>
    ) : FragmentPagerAdapter(fragmentManager) {
        override fun getCount() = fragmentList.size
        override fun getItem(position: Int) = fragmentList[position]
    }

    companion object {
        /**
         * The index is stored in a field and not in the fragment arguments, so it is set only on
         * this instance.
         */
        fun newInstance(index: Int) = OldUserWelvaRoFragment().apply { currentTabIndex = index }
    }
}
