/*
 * Either forwards to the new loan home or hosts the finance home tab in this page, and setupView
 * makes that choice. After the status bar is styled for the current dark mode, a stored flag picks
 * the route: the loan home route followed by finish, or the finance fragment placed into the root
 * container.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.drawee.AppUtils2
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.theme.ColorRes2

import logging.Logger2

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseImmersionActivity
import com.blankj.utilcode.util.BarUtils
import com.galviza.jalrevo.util.SPUtils

@Route(path = "/credit_score/oc_main_second_activity", name = "Credit二级首页")
class CLSecondMainActivity : BaseImmersionActivity() {
    override fun getLayoutId(): Int {
        return LayoutIds.cs_cl_main_layout
    }

    override fun setupView() {
        Logger2.log(TAG, 3, "setupView >>>")
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundDark))
        BarUtils.setStatusBarLightMode(this, !isDarkMode())
        // The flag defaults to false, so the finance fragment path is taken until the flag is
        // stored as true.
        if (SPUtils.get().getBoolean("_show_new_loan_home", false)) {
            AppUtils2.jumpToPathWithBooleanExtra("/credit_score/loan_home_activity")
            finish()
        } else {
            // The cast throws if navigation returns null or something that is not a Fragment.
            // commitAllowingStateLoss lets the replace go through even after the activity state
            // has been saved.
            val fragment = ARouter.getInstance().build("/main/home_tab_finance").withBoolean("showBackImg", true).navigation() as Fragment
            supportFragmentManager.beginTransaction().replace(ViewIds.cl_main_root_fl, fragment).commitAllowingStateLoss()
        }
    }

    override fun initData() {

    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }
}
