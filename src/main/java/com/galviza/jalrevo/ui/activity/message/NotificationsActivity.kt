/*
 * Shows a message list whose type and title depend on how the activity was opened. setupView
 * initializes ARouter and injects the action and title extras. initData maps the action to a
 * message type, sets the title bar and puts a MessageListFragment of that type into the fragment
 * container.
 */
package com.galviza.jalrevo.ui.activity.message

import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.main.databinding.MainActivityNotificationsBinding
import com.galviza.jalrevo.ui.fragment.MessageListFragment
import com.blankj.utilcode.util.BarUtils
import app.resources12.LayoutIds
import app.resources12.StringResources
import app.resources12.ViewIds

@Route(path = "/main/notifications")
class NotificationsActivity : BaseActivity() {

    @JvmField
    var action: String? = null

    @JvmField
    var title: String? = null

    var binding: MainActivityNotificationsBinding? = null

    /**
     * Returns 0; the layout comes from initViewBinding.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun initStatusBar() {
        initStatusBar(true)
        BarUtils.setStatusBarLightMode(this, true)
    }

    /**
     * The fragmentContainer child is only checked for presence; a missing container or title bar
     * throws with the last id tried.
     */
    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        val view = layoutInflater.inflate(LayoutIds.main_activity_notifications, null, false)
        var id = ViewIds.fragmentContainer
        if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
            id = ViewIds.titleBar
            val titleBar = ViewBindings.findChildViewById<PpTitleBar>(view, id)
            if (titleBar != null) {
                val binding = MainActivityNotificationsBinding(view as LinearLayout, titleBar)
                this.binding = binding
                return binding
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupView() {
        // Any exception from ARouter.init is swallowed so that inject still runs.
        try {
            ARouter.init(application)
        } catch (e: Exception) {
        }
        ARouter.getInstance().inject(this)
    }

    override fun initData() {
        // Int.MAX_VALUE marks an action matching neither known string; it is passed to the
        // fragment unchanged.
        var messageType = Int.MAX_VALUE

        // With no action extra, this falls back to the intent's own action, which may itself be
        // null and then matches neither string.
        if (TextUtils.isEmpty(action)) {
            this.action = this.intent.action
        }

        // Compared ignoring case, so an action differing only in letter case still selects
        // payments (0) or messages (1).
        if ("com.galviza.jalrevo.action.notification.payment".equals(this@NotificationsActivity.action, true)) {
            setTitleRes(StringResources.main_payments)
            messageType = 0
        } else if ("com.galviza.jalrevo.action.notification.common".equals(this@NotificationsActivity.action, true)) {
            setTitleRes(StringResources.main_messages)
            messageType = 1
        }
        // A non-empty title extra is passed to super.setTitle. Otherwise, for an unknown action, the
        // generic notifications title is put on the title bar.
        if (TextUtils.isEmpty(title)) {
            if (messageType == Int.MAX_VALUE) setTitleRes(StringResources.main_notifications)
        } else {
            super.setTitle(title)
        }
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the risk of the transaction being lost if the activity is restored.
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.fragmentContainer, MessageListFragment(messageType))
            .commitAllowingStateLoss()
    }

    /**
     * Does nothing while binding is null, that is before initViewBinding has succeeded.
     */
    fun setTitleRes(@StringRes titleRes: Int) {
        if (null != binding && null != binding?.titleBar) {
            binding!!.titleBar.setTitle(resources.getString(titleRes))
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {}
}
