/*
 * Hosts the settings screens in one fragment container and acts as the View of an MVP pair with
 * SettingsPresenter. setupView posts a DeferredStartRunnable that holds the main-thread handler,
 * and onPause clears every pending callback on that handler. launchSettingsMainPage puts
 * SettingsFragment in the container. onBackPressed uses it to return from any other fragment
 * before letting the activity close. A logout result from the presenter runs
 * LogoutHelper.doLogoutWork and then routes to the splash page.
 */
package com.galviza.jalrevo.ui.activity.settings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.util.LogoutHelper
import app.util.StatisticsUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.growingio.android.debugger.DeferredStartRunnable
import com.galviza.jalrevo.core.base.BaseMVPActivity
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.main.R
import com.galviza.jalrevo.ui.fragment.settings.SettingsFragment
import com.galviza.jalrevo.ui.mvp.contract.SettingsContract
import views.replaceFragment
import logging.LogUtils
import router.RouterUtils as RouteHelper
import app.home2.SettingsPresenter
import app.event.EventPoster

@Route(path = "/main/settings", name = "设置主页/Settings")
class SettingsActivity : BaseMVPActivity<SettingsPresenter>(), SettingsContract.View {
    var binding: com.galviza.jalrevo.main.databinding.MainActivitySettingsBinding? = null
    /**
     * Lazily bound to the main looper; shared with the posted runnable and emptied in onPause.
     */
    val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        binding = com.galviza.jalrevo.main.databinding.MainActivitySettingsBinding.inflate(layoutInflater)
        return binding!!
    }

    override fun getLayoutId() = 0

    override fun initData() {
    }

    override fun initStatusBar() {
        initStatusBar(colorInt(com.galviza.jalrevo.core.R.color.ppColorBackgroundLight, this))
    }

    override fun setupView() {
        // View.post runs the runnable on the UI thread after current work, and waits until the
        // decor view is attached if it is not yet.
        window.decorView.post(
            DeferredStartRunnable(
                handler,
                14,
                this,
                false
            )
        )
    }

    override fun createPresenter(): SettingsPresenter {
        return SettingsPresenter()
    }

    /**
     * action becomes the value of the element_name key in the posted event.
     */
    fun trackLogoutPopupClick(action: String) {
        EventPoster.postEvent(
            "logout_login_popup_element_click",
            "element_name", action,
            StatisticsUtil.getInstance()
        )
    }

    /**
     * lifecycleScope cancels its coroutines when the activity is destroyed.
     */
    override fun getCoroutineScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    override fun isForceNoNightMode() = false

    /**
     * rsp is not inspected. If doLogoutWork throws, the jump to splash is skipped and the error is
     * only logged.
     */
    override fun handleLogoutRsp(rsp: CommonResult?) {
        try {
            LogoutHelper.doLogoutWork()
            // jump to splash
            RouteHelper.jumpToPath("/main/splash")
        } catch (e: Exception) {
            LogUtils.e(LogoutHelper.className, "doLogoutWork: ", e)
        }
    }

    fun launchSettingsMainPage() {
        try {
            replaceFragment(
                containerId = R.id.fragmentContainer,
                fragment = SettingsFragment()
            )
        } catch (e: Exception) {
            LogUtils.e(TAG, "launchSettingsMainPage: ", e)
        }
    }

    override fun onBackPressed() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        // When the container is empty, currentFragment is null, so the main page is launched
        // instead of closing the activity; back only leaves from SettingsFragment.
        if (currentFragment is SettingsFragment) {
            super.onBackPressed()
        } else {
            launchSettingsMainPage()
        }
    }

    override fun onPause() {
        super.onPause()
        // Passing null removes every pending callback and message on this handler, including the
        // deferred runnable if it has not run yet.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
