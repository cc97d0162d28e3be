/*
 * Shows the withdraw home as two ViewPager tabs: WithdrawHomeFragment at 0 and WithdrawV2Fragment
 * at TAB_V2_INDEX. Both are cached in mFragmentsCache, which TabFragmentAdapter serves. Every tab
 * selection is saved to preferences, and the opening tab comes from the "extra_type" route value
 * or else the saved one. processLogic fires the entrance-info request against refreshEvent, whose
 * emissions initData uses to close the loading dialog.
 */
package com.galviza.jalrevo.cash_in.ui.activity

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.network.requests.homeEntranceInfoCall
import app.resources9.ResourceIds
import app.theme.ColorRes2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.runRequest
import com.google.android.material.tabs.TabLayout
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.adsdk.interfaces.CommonAdListener
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.cash_in.R
import com.galviza.jalrevo.cash_in.ui.fragment.WithdrawHomeFragment
import com.galviza.jalrevo.cash_in.ui.fragment.WithdrawV2Fragment
import com.galviza.jalrevo.cash_in.ui.viewmodel.WithdrawViewModel
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.util.SPUtils

@Route(path = "/cashout/withdraw_home")
class WithdrawHomeActivity : BaseMvvmActivity<WithdrawViewModel>() {

    /** The entrance image the withdraw home's entrance data shows. */
    val ivEntrance: Lazy<ImageView> = lazy { findViewById(R.id.iv_entrance) }

    private val adView by lazy {
        findViewById<SingleAdView>(R.id.adView)
    }

    private val headerView by lazy {
        findViewById<ConstraintLayout>(R.id.headerView)
    }

    private val viewPager by lazy {
        findViewById<ViewPager>(R.id.viewPager)
    }

    private val tabLayout by lazy {
        findViewById<TabLayout>(R.id.tabLayout)
    }

    private val bottomView by lazy {
        findViewById<LinearLayout>(R.id.bottomView)
    }

    /**
     * Keyed by page position. It is created in setupView before TabFragmentAdapter receives it.
     */
    lateinit var mFragmentsCache: SparseArray<Fragment>
    private var tabAdapter: TabFragmentAdapter? = null

    /**
     * -1 means no "extra_type" was passed, so setupView restores the saved tab instead.
     */
    @Autowired(name = "extra_type")
    @JvmField
    var selectedTab = -1

    companion object {
        const val TAB_V2_INDEX = 1
    }

    private val titleBar by lazy {
        findViewById<PpTitleBar>(R.id.titleBar)
    }

    private val footerView by lazy {
        findViewById<LinearLayout>(R.id.footerView)
    }


    override fun getLayoutId(): Int {
        return R.layout.cash_in_activity_withdraw_tab
    }

    override fun initData() {

        if (viewModel.refreshEvent != null) {
            // Every refreshEvent emission closes the loading dialog.
            viewModel.refreshEvent!!.observe(this) {
                showLoadingDialog(false)
            }
        }

    }


    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.apply {
            // Runs homeEntranceInfoCall through runRequest, posting to the refreshEvent that
            // initData observes.
            runRequest({ homeEntranceInfoCall() }, refreshEvent)
        }
    }

    override fun setupView() {
        super.setupView()
        // Must come before the selectedTab check below, because injection is what sets selectedTab
        // from the intent.
        ARouter.getInstance().inject(this);
        //设置状态栏颜色
        initStatusBar(
            colorInt(ColorRes2.ppColorBackgroundLight, this),
            !isDarkMode()
        )
        mFragmentsCache = SparseArray()
        val agentFragment = WithdrawHomeFragment()
        // 新版绑卡提现页面
        val bankAccountFragment = WithdrawV2Fragment()

        mFragmentsCache.put(0, agentFragment)
        mFragmentsCache.put(TAB_V2_INDEX, bankAccountFragment)

        val fm = supportFragmentManager
        tabAdapter = TabFragmentAdapter(fm, mFragmentsCache)
        viewPager.adapter = tabAdapter
        // With only two pages, a limit of 2 keeps both fragments alive while swiping.
        viewPager.offscreenPageLimit = 2
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Saves the position under WITHDRAW_MODULE / TAB_CURRENT; a null tab stores 0.
                SPUtils.getInstance("WITHDRAW_MODULE").put("TAB_CURRENT", tab?.position ?: 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Example: if tab 1 was last selected and no extra_type was passed, selectedTab becomes 1
        // and the pager opens on the bank-account tab. A passed value is used as given.
        if (selectedTab == -1) {
            val spUtils = SPUtils.getInstance("WITHDRAW_MODULE")
            selectedTab = spUtils.getInt("TAB_CURRENT", 0)
            viewPager.currentItem = selectedTab;
        } else {
            viewPager.currentItem = selectedTab
        }
        titleBar.setBackButtonClickListener { view: View? -> finish() }
        // The banner only gets an empty listener. A new interstitial for the withdraw slot is
        // created and shown each time setupView runs.
        adView.let { adView->
            adView.adListener = object : CommonAdListener() {}
            val adSlotId = getString(ResourceIds.ad_withdraw_agent_pop_slot_id)
            var popAdView = InterstitialAdView(adSlotId, null)
            popAdView.setInterstitialListener(object : CommonAdListener() {})
            popAdView.show(this)
        }
    }

    /**
     * Returns the cached fragment for a position and creates a new one only when that slot is
     * empty. TAB_V2_INDEX gets WithdrawV2Fragment, and every other position gets
     * WithdrawHomeFragment. fm!! throws if no manager is given.
     */
    class TabFragmentAdapter(
        fm: FragmentManager?,
        private val mFragments: SparseArray<Fragment>
    ) : FragmentStatePagerAdapter(fm!!) {

        private val titles = arrayOf("Cash From Agent", "To Bank Account")

        override fun getCount(): Int {
            // The count is the number of titles (2), so getPageTitle is only asked for positions 0
            // and 1.
            return titles.size
        }

        override fun getItem(position: Int): Fragment {
            return if (mFragments[position] != null)
                mFragments[position]
            else if (position == 0)
                WithdrawHomeFragment()
            else if (position == TAB_V2_INDEX)
                WithdrawV2Fragment()
            else WithdrawHomeFragment()
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

    /**
     * Returning false lets this screen follow night mode, which the status bar flag in setupView
     * also tracks through isDarkMode().
     */
    override fun isForceNoNightMode(): Boolean {
        return false
    }

}
