/*
 * Transaction history screen with two tabs, each backed by a UserWelvaRoFragment page in a
 * ViewPager. setupView builds the adapter and links the TabLayout to the pager. It then swaps each
 * tab's view for a custom TextView and recolours the text as selection changes. The title bar gets
 * a question icon whose clicks go to the shared action listener.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import icons.jalrevo.IconResources
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.ui.fragment.OldUserWelvaRoFragment
import com.galviza.jalrevo.valrebex.ui.fragment.UserWelvaRoFragment
import com.galviza.jalrevo.valrebex.ui.viewmodel.TransactionHistoryViewModel
import app.listener2.ActionClickListener as SharedClickListener

@Route(path = "/manage_money/transaction_history_activity")
internal class TransactionHistoryActivity: BaseMvvmActivity<TransactionHistoryViewModel>() {


    /**
     * The retention is source-only, so the restriction to 1 and 2 is checked only by lint and
     * leaves nothing at runtime.
     */
    @IntDef(TransactionType.INVESTMENTS,TransactionType.MATURED)
    @Retention(AnnotationRetention.SOURCE)
    annotation class TransactionType{
        companion object{
            const val INVESTMENTS = 1
            const val MATURED = 2
        }
    }

    private val viewPager: ViewPager by lazy { findViewById(R.id.viewPager) }
    private val tabLayout: TabLayout by lazy { findViewById(R.id.tabLayout) }

    private val titleBar: PpTitleBar by lazy { findViewById(R.id.titleBar) }


    override fun getLayoutId(): Int {
        return R.layout.mm_transaction_history_activity
    }

    override fun initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight), true)

    }

    override fun processLogic(savedInstanceState: Bundle?) {}

    /**
     * Builds the tab's custom view with a 14sp medium font in the unselected colour;
     * updateTabTextColor changes its colour later.
     */
    private fun createTabTextView(title: String): TextView {
        return TextView(this).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(ContextCompat.getColor(this@TransactionHistoryActivity, R.color.mm_color_202046))
            text = title
            typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            gravity = Gravity.CENTER
        }
    }

    /**
     * Ignores tabs whose customView is not a TextView, so it has an effect only after setupView
     * has set the custom views.
     */
    fun updateTabTextColor(tab: TabLayout.Tab?, isSelected: Boolean) {
        val textView = tab?.customView as? TextView
        textView?.setTextColor(
            ContextCompat.getColor(
                this,
                if (isSelected) R.color.mm_color_6306b2 else R.color.mm_color_202046
            )
        )
    }


    override fun setupView() {
        super.setupView()
        //滚动的的时候，预加载2页
        viewPager.offscreenPageLimit = 2
        // A selected tab turns mm_color_6306b2 and an unselected one mm_color_202046; reselection
        // changes nothing.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                updateTabTextColor(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabTextColor(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        // List order sets the tabs: index 0 becomes the saving tab and index 1 the matured tab
        // below.
        viewPager.adapter =
            OldUserWelvaRoFragment.UseWelvaRoPageAdapter(
                supportFragmentManager,
                arrayListOf(
                    UserWelvaRoFragment.newInstance(
                        1,
                        1
                    ), UserWelvaRoFragment.newInstance(
                        1,
                        2
                    )

                )
            )
        // setupWithViewPager rebuilds the tabs from the adapter, which drops any earlier custom
        // views, so the custom views must be set after this call.
        tabLayout.setupWithViewPager(viewPager)

        val tab1 = tabLayout.getTabAt(0)
        tab1?.customView = createTabTextView(resources.getString(R.string.mm_tab_saving))
        val tab2 = tabLayout.getTabAt(1)
        tab2?.customView = createTabTextView(resources.getString(R.string.mm_tab_matured))
        // The first tab was selected while the tabs were being built, before its custom view
        // existed, so it is coloured here by hand.
        updateTabTextColor(tabLayout.getTabAt(0), true)


        titleBar.apply {
            setRightImageView2Icon(IconResources.pay_Question)
            setRightImageView2ClickListener(SharedClickListener(28))
        }
    }


}
