/*
 * Shows a two-page history screen: a ViewPager filled by OcReferEarnHistoryFragmentAdapter, with
 * two text tabs above it. Tab clicks and selectPage only move the pager. The page-change listener
 * is the one place that restyles the tabs, through setTabSelected, so the tab look follows the
 * pager however the page changes. The starting page comes from the "ok_card_select_index" intent
 * extra and falls back to page 0.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcReferEarnHistoryFragmentAdapter
import app.view.setDebouncedClickListener

@Route(path = "/credit_score/oc_refer_earn_history_activity", name = "Credit OC运营历史记录页")
class OcReferEarnHistoryActivity : BaseActivity() {

    private val pager: ViewPager by lazy { findViewById<ViewPager>(R.id.view_pager) }
    private val secondTabView: TextView by lazy { findViewById<TextView>(R.id.tv_second_tab) }
    private val firstTabView: TextView by lazy { findViewById<TextView>(R.id.tv_first_tab) }
    /**
     * Any view other than the first tab maps to page 1, so only the two tabs should get this
     * listener.
     */
    private val tabClickListener = View.OnClickListener { v ->
        pager.currentItem = if (v == firstTab) 0 else 1
    }
    override fun getLayoutId(): Int {
        return R.layout.cs_activity_re_history
    }

    override fun initData() {
        // A missing extra gives defaultIndex, the first page. The index is not range-checked here,
        // and passing false skips the scroll animation for this opening jump.
        val currentIndex = intent.getIntExtra("ok_card_select_index", defaultIndex)
        pager.setCurrentItem(currentIndex, false)
    }

    private val firstTab
        get() = firstTabView
    private val secondTab
        get() = secondTabView

    /**
     * Restyles both tabs together so one looks selected. The selected tab gets cs_tab_selected_bg
     * with ppColorTextBase text, and the other gets cs_tab_unselected_bg with transparent_white_30
     * text.
     */
    fun setTabSelected(isFirstSelected: Boolean) {
        if (isFirstSelected) {
            firstTab.background = resources.getDrawable(R.drawable.cs_tab_selected_bg)
            firstTab.setTextColor(resources.getColor(R.color.ppColorTextBase))
            secondTab.background = resources.getDrawable(R.drawable.cs_tab_unselected_bg)
            secondTab.setTextColor(resources.getColor(com.galviza.jalrevo.custom_view.R.color.transparent_white_30))
        } else {
            firstTab.background = resources.getDrawable(R.drawable.cs_tab_unselected_bg)
            firstTab.setTextColor(resources.getColor(com.galviza.jalrevo.custom_view.R.color.transparent_white_30))
            secondTab.background = resources.getDrawable(R.drawable.cs_tab_selected_bg)
            secondTab.setTextColor(resources.getColor(R.color.ppColorTextBase))
        }
    }

    /**
     * Moves the pager to the given page; the page listener then updates the tabs.
     */
    fun selectPage(index: Int) {
        pager.currentItem = index
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun setupView() {
        // Lets ARouter inject route parameters into this activity before the views are set up.
        ARouter.getInstance().inject(this)
        initStatusBar(ContextCompat.getColor(this, R.color.core_oc_refer_earn_bg))
        val adapter = OcReferEarnHistoryFragmentAdapter(supportFragmentManager)
        pager.adapter = adapter
        // Both tabs share one listener, and setDebouncedClickListener wraps each of them.
        setDebouncedClickListener(tabClickListener, firstTab)
        setDebouncedClickListener(tabClickListener, secondTab)

        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Position 0 (defaultIndex) marks the first tab as selected, and any other
                // position marks the second, e.g. position 1 calls setTabSelected(false).
                setTabSelected(position == defaultIndex)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // The background is loaded as a VectorDrawableCompat using this activity's theme, so theme
        // attributes inside the vector resolve against it.
        pager.background = VectorDrawableCompat.create(
            resources,
            R.drawable.core_oc_refer_earn_details_bg,
            this@OcReferEarnHistoryActivity.theme
        )
    }

    companion object {
        /**
         * Serves both as the fallback starting page and as the position treated as the first tab.
         */
        const private val defaultIndex = 0
    }
}
