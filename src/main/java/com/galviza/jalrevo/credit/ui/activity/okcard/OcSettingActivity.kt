/*
 * Settings screen that wires eight lazily looked-up rows to debounced click handlers: five rows go
 * to HomeClickListener kinds and three to SettingClickListener kinds bound to this activity. The
 * activity registers with the default EventBus in setupView and unregisters in onDestroy, so those
 * two calls must stay paired across the lifecycle.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import androidx.core.content.ContextCompat
import app.credit.callback2.HomeClickListener
import app.credit.callback2.SettingClickListener
import app.credit.callback2.SettingViewSupplier
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.blankj.utilcode.util.BarUtils
import app.lazy.LazyFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.resources7.LayoutIds
import app.theme.ColorRes2
import app.view.setDebouncedClickListener

@Route(name = "Credit OC设置页面", path = "/credit_score/oc_setting_activity")
class OcSettingActivity : BaseActivity() {

    private val logoutView by LazyFactory.create(SettingViewSupplier(this, 0))
    private val aboutView by LazyFactory.create(SettingViewSupplier(this, 1))
    private val feedbackView by LazyFactory.create(SettingViewSupplier(this, 2))
    private val helpView by LazyFactory.create(SettingViewSupplier(this, 3))
    private val privacyView by LazyFactory.create(SettingViewSupplier(this, 4))
    private val contactView by LazyFactory.create(SettingViewSupplier(this, 5))
    private val languageView by LazyFactory.create(SettingViewSupplier(this, 6))
    private val accountView by LazyFactory.create(SettingViewSupplier(this, 7))

    override fun getLayoutId() = LayoutIds.cs_oc_setting_layout

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun initData() {
        // no-op
    }



    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // no-op
    }

    override fun setupView() {
        // The status bar takes the dark background color, and its light-mode icons are turned on
        // only when the app is not in dark mode.
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundDark))
        BarUtils.setStatusBarLightMode(this, !isDarkMode())
        EventBus.getDefault().register(this)

        setDebouncedClickListener(HomeClickListener(8), accountView)
        setDebouncedClickListener(HomeClickListener(9), languageView)
        setDebouncedClickListener(HomeClickListener(5), feedbackView)
        setDebouncedClickListener(SettingClickListener(this, 0), contactView)
        val helpTextView = helpView
        // Only the help row is null-checked before its listener is attached; the other rows are
        // passed as they are.
        helpTextView?.let { setDebouncedClickListener(SettingClickListener(this, 1), it) }
        setDebouncedClickListener(HomeClickListener(6), aboutView)
        setDebouncedClickListener(HomeClickListener(7), logoutView)
        setDebouncedClickListener(SettingClickListener(this, 2), privacyView)
    }

    /**
     * This empty handler gives the class a subscriber method, which EventBus requires of any
     * object passed to register in setupView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // no-op
    }
}
