/*
 * Shows three MicroMerchantAmountFragment pages in a ViewPager tied to a TabLayout, under a
 * recoloured title bar. setupView builds the fragments, which differ only in their micro_type
 * argument of 0, 1 or 2, and hands them in that order to MicroMerchantAmountAdapter. processLogic
 * only reads the fields, so setupView must run first because they are lateinit.
 */
package com.galviza.jalrevo.ui.activity.qr

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.galviza.jalrevo.core.base.BaseImmersionActivity
import com.galviza.jalrevo.custom_view.DrawableRes
import com.galviza.jalrevo.custom_view.model.ModelTitleBar
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.ui.adapter.MicroMerchantAmountAdapter
import com.galviza.jalrevo.ui.fragment.MicroMerchantAmountFragment
import app.theme.ColorRes2 as ColorResources
import app.res.ids2.IdResources
import app.resources.ids.LayoutResources

@Route(path = "/app/micro_merchant_amount_page")
class MicroMerchantAmountActivity : BaseImmersionActivity() {

    /**
     * Each of these three is assigned in setupView; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mTodayFg : MicroMerchantAmountFragment
    lateinit var mWeeklyFg : MicroMerchantAmountFragment
    lateinit var mMonthlyFg : MicroMerchantAmountFragment

    override fun getLayoutId(): Int {
        return LayoutResources.main_micro_merchant_amount_layout
    }

    override fun initData() {

    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // fails if setupView has not created the fragments
        mTodayFg
        mWeeklyFg
        mMonthlyFg

    }

    override fun setupView() {
        // Page order follows fgList: micro_type 0 first, then 1, then 2.
        mTodayFg = MicroMerchantAmountFragment()
        mTodayFg.arguments = Bundle().apply {
            putInt("micro_type",0)
        }
        mWeeklyFg = MicroMerchantAmountFragment()
        mWeeklyFg.arguments = Bundle().apply {
            putInt("micro_type",1)
        }
        mMonthlyFg = MicroMerchantAmountFragment()
        mMonthlyFg.arguments = Bundle().apply {
            putInt("micro_type",2)
        }
        val fgList = mutableListOf<Fragment>()
        fgList.add(mTodayFg)
        fgList.add(mWeeklyFg)
        fgList.add(mMonthlyFg)

        // Title text, right text and back icon are restyled to sit on the primary-colour
        // background set here, and the divider is hidden.
        findViewById<ModelTitleBar>(IdResources.micro_title_bar).apply {
            mTitleTv.setTextColor(ContextCompat.getColor(this@MicroMerchantAmountActivity,
                ColorResources.ppColorTextBase))
            mBackIv.setImageResource(DrawableRes.cv_arrow_back_white)
            mRightTv.setTextColor(ContextCompat.getColor(this@MicroMerchantAmountActivity,ColorResources.ppColorTextBase))
            setBackgroundColor(colorInt(ColorResources.ppColorPrimary,this@MicroMerchantAmountActivity))
            showDivider(false)
        }
        // Three tabs are added, then the layout is bound to the same ViewPager that gets its
        // adapter just below.
        findViewById<TabLayout>(IdResources.micro_tl).apply {
            this.addTab(this.newTab())
            this.addTab(this.newTab())
            this.addTab(this.newTab())
            setupWithViewPager(this@MicroMerchantAmountActivity.findViewById<ViewPager>(IdResources.micro_amount_vp))
        }
        findViewById<ViewPager>(IdResources.micro_amount_vp).apply {
            // A limit of 3 with three pages keeps every fragment alive, so switching tabs does not
            // recreate any of them.
            offscreenPageLimit = 3
            adapter = MicroMerchantAmountAdapter(supportFragmentManager,fgList)
        }
    }
}
