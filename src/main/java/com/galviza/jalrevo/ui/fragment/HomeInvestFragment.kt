/*
 * Hosts the investment home screen: initData fills the fin_fl container with a guide fragment for
 * logged-out users or the user savings fragment for logged-in ones, and each resume sets the
 * status bar style and forwards the resume to that child.
 */
package com.galviza.jalrevo.ui.fragment

import app.resources12.LayoutIds
import app.resources12.ViewIds

import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseLazyMvvmFragment
import com.blankj.utilcode.util.BarUtils
import app.util.AppCommonUtils
import com.galviza.jalrevo.viewmodule.HomeSavingsViewModel

/**
 * 理财主界面
 */
class HomeInvestFragment : BaseLazyMvvmFragment<HomeSavingsViewModel>(){

    override fun getLayoutId(): Int = LayoutIds.main_fragment_home_invest

    override fun initView(): Int {
        return 0
    }

    override fun initData() {
        // Login state is read only here, so onResume never swaps the child if the login state
        // changes later; both branches replace whatever sits in fin_fl.
        if (!BaseApplication.hasLogin()) {
            try {
                // commitAllowingStateLoss lets the transaction run even after the host's state was
                // saved; any exception is only printed and the container keeps its old content.
                childFragmentManager
                    .beginTransaction()
                    .replace(ViewIds.fin_fl, InvestGuideFragment.newInstance())
                    .commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                childFragmentManager
                    .beginTransaction()
                    .replace(ViewIds.fin_fl, HomeSavingsUserV2Fragment.newInstance())
                    .commitAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun getTitleBarId(): Int = 0

    override fun onResume() {
        super.onResume()
        activity?.let {
            // Light status bar mode is on only when dark mode is off.
            BarUtils.setStatusBarLightMode(it, !AppCommonUtils.isDarkMode())
        }
        // Calling the child's onResume directly lets it refresh whenever this host resumes;
        // nothing happens if fin_fl holds no fragment.
        val childFragment = childFragmentManager?.findFragmentById(ViewIds.fin_fl)
        childFragment?.onResume()
    }


}
