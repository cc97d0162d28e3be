/*
 * Hosts a credit loan home screen that shows one of two fragments in the fragment container,
 * depending on whether the user is logged in. The fragment is swapped whenever the login state has
 * changed by the time the screen resumes. processLogic installs a fragment on a fresh start, and
 * onResume re-checks login so that a change made elsewhere shows when the user comes back. Back
 * and new-intent handling act on the logged-in fragment's view pager, where page 0 is the default
 * tab and page 1 is the "repayment" tab. extraFlag is filled by the router injection in setupView
 * and makes back close the screen directly.
 */
package com.galviza.jalrevo.credit.ui.activity

import app.util.AppCommonUtils
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.TextUtils
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseImmersionActivity
import com.galviza.jalrevo.credit.ui.fragment.LoanHomeFragment
import com.galviza.jalrevo.credit.ui.fragment.LoanHomeGuestFragment
import account.callbacks.NavigationInsetsListener
import app.resources7.LayoutIds
import app.resources7.ViewIds
import me.jessyan.autosize.internal.CancelAdapt
import app.log.Logger

/**
 * Credit Loan Home Page
 *
 */
@Route(path = "/credit_score/loan_home_activity")
class LoanHomeActivity : BaseImmersionActivity(), CancelAdapt {

    //登录切换
    private var loggedIn: Boolean? = null

    /** 为 true 时，返回键直接关闭页面。*/
    @JvmField
    var extraFlag: Boolean = false

    override fun getLayoutId(): Int {
        return LayoutIds.cs_activity_loan_home
    }

    override fun initStatusBar() {
        initStatusBar(true)
    }

    override fun initData() {
    }


    /**
     * Replaces the container's fragment only when forced or when the login state differs from
     * loggedIn. For example, loggedIn true and now logged out installs the guest fragment under
     * the tag LoanHomeGuestFragment.
     */
    private fun showHomeFragment(forceRefresh: Boolean) {
        val hasLogin = BaseApplication.hasLogin()
        if (!forceRefresh && loggedIn == hasLogin) return
        loggedIn = hasLogin
        val fragment =
            if (hasLogin) LoanHomeFragment.newInstance() else LoanHomeGuestFragment.newInstance()
        val tag = if (hasLogin) "LoanHomeLoggedFragment" else "LoanHomeGuestFragment"
        // Allowing state loss lets the swap run even after state has been saved. Any exception is
        // only logged and the previous fragment stays.
        try {
            supportFragmentManager
                .beginTransaction()
                .replace(ViewIds.fragmentContainer, fragment, tag)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            Logger.e(TAG, e)
        }
    }

    override fun onBackPressed() {
        if (extraFlag) {
            finish()
            return
        }
        // Logged in: if the container holds the logged-in fragment, page 0 goes to the app home
        // and any other page jumps back to page 0 without animation. With a different fragment in
        // the container, nothing happens. Guest: goes to the app home.
        if (BaseApplication.hasLogin()) {
            //登录状态
            if (supportFragmentManager.findFragmentById(ViewIds.fragmentContainer) is LoanHomeFragment) {
                val defaultHomeFragment =
                    supportFragmentManager.findFragmentById(ViewIds.fragmentContainer) as LoanHomeFragment
                if (defaultHomeFragment.viewPager?.currentItem == 0) {
                    AppCommonUtils.gotoHome(null)
                } else {
                    defaultHomeFragment.viewPager?.setCurrentItem(0, false)
                }
            }
        } else {
            AppCommonUtils.gotoHome(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the window lays out edge to edge from the start; setupView
        // then applies the insets to the container.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The tab comes from the intent extra and falls back to a query parameter of the same name
        // when empty. Only "repayment" has an effect, and only while the logged-in fragment is
        // shown.
        var tab = intent.getStringExtra("tab")
        if (TextUtils.isEmpty(tab)) {
            tab = getQueryParameter("tab")
        }
        if ("repayment" == tab
            && supportFragmentManager.findFragmentById(ViewIds.fragmentContainer) is LoanHomeFragment
        ) {
            val defaultHomeFragment =
                supportFragmentManager.findFragmentById(ViewIds.fragmentContainer) as LoanHomeFragment
            defaultHomeFragment.viewPager?.setCurrentItem(1, false)
        }
    }

    override fun setupView() {
        // Injection copies the intent's extra_flag into extraFlag, so it must run before any back
        // press.
        ARouter.getInstance().inject(this)
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<FrameLayout>(ViewIds.fragmentContainer),
            NavigationInsetsListener(1)
        )
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the old fragment, so only a fresh start
        // forces an install. Because loggedIn is null after recreation, the next onResume still
        // replaces the fragment once.
        if (savedInstanceState == null) {
            showHomeFragment(true)
        }
    }

    override fun onResume() {
        super.onResume()
        showHomeFragment(false)
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    companion object {

        const val ZERO = 0
    }


}
