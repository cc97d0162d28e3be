/*
 * Hosts a message list with two summary cards and a banner group prompting the user to turn
 * notifications on. SettingsPresenter queries and updates the notification settings and reports
 * back through handleNotificationSettings and handleUpdateNotificationSettingsResult, which cache
 * the settings and show or hide the banner group. onResume uses the system permission and the
 * cached settings to decide whether to query the server, hide the banner or show it, then starts a
 * background load. The main-thread handler is shared with the runnable posted in setupView and is
 * cleared in onDestroy.
 */
package com.galviza.jalrevo.ui.activity.message

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.camera.core.impl.utils.futures.ActionRunnable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import account.callbacks.SwitchClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.mikepenz.iconics.view.IconicsTextView
import com.jalrevo.lib.ui.button.PpButton
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.account.bean.rsp.NotificationSettings
import com.galviza.jalrevo.core.base.BaseMVPActivity
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.main.databinding.MainActivityNotificationListV2Binding
import com.galviza.jalrevo.ui.mvp.contract.SettingsContract
import icons.jalrevo.IconResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.resources12.DrawableIds
import app.resources12.LayoutIds
import app.resources12.StringResources
import app.resources12.ViewIds
import notifications.AdSourceProvider
import app.notifications.NotificationSettingsDismissListener
import app.home2.SettingsPresenter
import app.theme.ColorRes2
import app.view.setVisibleOrGone
import app.view.showToastDialog
import app.widget.HomeCardHolder

@Route(path = "/main/messages_and_notifications",
    name = "消息列表页/Notifications")
class NotificationListV2Activity : BaseMVPActivity<SettingsPresenter>(), SettingsContract.View {

    var binding: MainActivityNotificationListV2Binding? = null

    companion object {
        const val DEFAULT_INT: Int = 0
    }
    /**
     * Card holders for the two summary rows, bound in initData to the item1 and item2 views.
     */
    @JvmField var paymentsItem: HomeCardHolder? = null

    @JvmField var messagesItem: HomeCardHolder? = null
    /**
     * When true, the next onResume that finds notifications fully enabled shows the success toast;
     * onResume resets it to false every time.
     */
    var showTurnOnToast = false

    override fun getLayoutId(): Int {
        return DEFAULT_INT
    }

    override fun getCoroutineScope(): LifecycleCoroutineScope? {
        return lifecycleScope
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun initStatusBar() {
        initStatusBar(colorInt(ColorRes2.ppColorBackgroundLight, this))
    }

    /**
     * Checks every required child in order, with id holding the last one tried, so the exception
     * names the first missing view; itvNotificationEnable and titleBar are only checked for
     * presence and are not passed to the binding.
     */
    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        val view = layoutInflater.inflate(LayoutIds.main_activity_notification_list_v2, null, false)
        var id = ViewIds.btnTurnOn
        val btnTurnOn = ViewBindings.findChildViewById<PpButton>(view, id)
        if (btnTurnOn != null) {
            id = ViewIds.fragmentContainer
            val fragmentContainer = ViewBindings.findChildViewById<FrameLayout>(view, id)
            if (fragmentContainer != null) {
                id = ViewIds.groupNotificationEnable
                val groupNotificationEnable = ViewBindings.findChildViewById<Group>(view, id)
                if (groupNotificationEnable != null) {
                    id = ViewIds.item1
                    val item1 = ViewBindings.findChildViewById<View>(view, id)
                    if (item1 != null) {
                        id = ViewIds.item2
                        val item2 = ViewBindings.findChildViewById<View>(view, id)
                        if (item2 != null) {
                            id = ViewIds.itvNotificationEnable
                            if (ViewBindings.findChildViewById<IconicsTextView>(view, id) != null) {
                                id = ViewIds.titleBar
                                if (ViewBindings.findChildViewById<PpTitleBar>(view, id) != null) {
                                    val binding = MainActivityNotificationListV2Binding(
                                        view as ConstraintLayout,
                                        btnTurnOn, fragmentContainer, groupNotificationEnable, item1, item2
                                    )
                                    this.binding = binding
                                    return binding
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        paymentsItem = HomeCardHolder(findViewById(ViewIds.item1), 3)
        paymentsItem?.bindNotification(DrawableIds.main_message_payments, StringResources.main_payments, 1)
        messagesItem = HomeCardHolder(findViewById(ViewIds.item2), 3)
        messagesItem?.bindNotification(DrawableIds.main_message_common, StringResources.main_messages, 2)
    }

    override fun setupView() {
        binding?.btnTurnOn?.setOnClickListener(SwitchClickListener(this, 10))
        // Posted to the decor view, so it runs on the main thread after setupView returns rather
        // than during it.
        window.decorView.post(ActionRunnable(24, handler, this))
    }

    /**
     * Last settings received or updated; null until the first successful query, and while null
     * onResume keeps querying.
     */
    var notificationSettings: NotificationSettings? = null

    val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    // result数据不为空
    override fun handleNotificationSettings(result: CommonBeanResult<NotificationSettings>?) {
        // Failed or null results leave the cached settings and the banner as they were, while a
        // success with null data still clears the cache.
        if (result != null) {
            if (result.isSuccess) {
                var data: NotificationSettings? = result.data
                notificationSettings = data
                data?.let {
                    binding?.let { viewBinding ->
                        viewBinding.groupNotificationEnable.setVisibleOrGone(
                            !it.isNotificationAllEnabled()
                        )
                    }
                }
            }
        }
    }

    override fun createPresenter(): SettingsPresenter {
        return SettingsPresenter()
    }
    /**
     * On a successful update both alert flags are set to 1 locally, creating the settings object
     * if none was cached, so the cache reflects the change without a new query.
     */
    override fun handleUpdateNotificationSettingsResult(result: CommonResult?) {
        if (result != null) {
            if (result.isSuccess) {
                if (notificationSettings == null) {
                    notificationSettings = NotificationSettings()
                }
                notificationSettings?.payments_alert = 1
                notificationSettings?.message_alert = 1
                binding?.let {
                    it.groupNotificationEnable.setVisibleOrGone(
                        false
                    )
                }

                showToastDialog(
                    "Turn on successfully",
                    icon = IconResources.pay_SelectedOutline,
                    delayTime = 3000L,
                    dismissListener = NotificationSettingsDismissListener(true)
                )
            }
        }
    }

    override fun onDestroy() {
        // Drops any pending callback or message posted to the handler before the activity is torn
        // down.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Example: system notifications on and cache null leads to a server query; on and cache
        // fully enabled hides the banner and may toast; system notifications off always shows the
        // banner, whatever the cache holds.
        val areNotificationsEnabled: Boolean = NotificationManagerCompat.from(this).areNotificationsEnabled()
        if (areNotificationsEnabled) {
            // A null cache or one not fully enabled triggers a query; the safe cast skips it
            // without error when presenter is not a SettingsPresenter.
            if (notificationSettings == null || !notificationSettings!!.isNotificationAllEnabled()) {
                (presenter as? SettingsPresenter)?.queryNotificationSetting()
            } else {
                // 说明已经打开过
                binding?.let {
                    it.groupNotificationEnable.setVisibleOrGone(
                        false
                    )
                }
                if (showTurnOnToast) {
                    // Passes false to the dismiss listener, unlike the true used after a
                    // successful update.
                    showToastDialog(
                        "Turn on successfully",
                        icon = IconResources.pay_SelectedOutline,
                        delayTime = 3000L,
                        dismissListener = NotificationSettingsDismissListener(false)
                    )
                }
            }
        } else {
            binding?.let {
                it.groupNotificationEnable.setVisibleOrGone(
                    true
                )
            }
        }
        // Runs on every resume, whichever branch was taken above.
        loadNotificationCustomer()
        showTurnOnToast = false
    }

    private fun loadNotificationCustomer() {
        // Launched on the IO dispatcher within lifecycleScope, so the coroutine is cancelled when
        // the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            AdSourceProvider(this@NotificationListV2Activity).load()
        }
    }

}
