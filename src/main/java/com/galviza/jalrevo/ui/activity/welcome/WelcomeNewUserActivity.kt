/*
 * Shows the welcome page for new users, counts each showing in a stored preference, and reports a
 * stored target URL for tracking. initViewBinding inflates the layout and checks the required
 * children. initData updates the show count, reads targetUrl and posts a DeferredStartRunnable,
 * and processLogic reports targetUrl when one was found. The lazily created main-thread handler is
 * passed to that runnable, and onDestroy clears everything queued on it.
 */
package com.galviza.jalrevo.ui.activity.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.growingio.android.debugger.DeferredStartRunnable
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.custom_view.databinding.CvLayoutLoginRegisterBottomViewBinding
import com.galviza.jalrevo.main.databinding.MainActivityWelcomeNewUserBinding
import kotlinx.coroutines.launch
import app.common.prefs.AppUtils2
import app.resources12.LayoutIds
import app.resources12.ViewIds

class WelcomeNewUserActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, WelcomeNewUserActivity::class.java))
        }
    }

    /**
     * Read from the main_sp_welcome_new_user_config preference in initData, and null when that
     * preference gives null.
     */
    var targetUrl: String? = null

    var binding: MainActivityWelcomeNewUserBinding? = null

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        val view = layoutInflater.inflate(LayoutIds.main_activity_welcome_new_user, null, false)
        var id = ViewIds.btnSignUp
        val btnSignUp = ViewBindings.findChildViewById<PpButton>(view, id)
        if (btnSignUp != null) {
            id = ViewIds.ivBg
            val ivBg = ViewBindings.findChildViewById<ImageView>(view, id)
            if (ivBg != null) {
                id = ViewIds.ivBottom
                val ivBottom = ViewBindings.findChildViewById<View>(view, id)
                if (ivBottom != null) {
                    // Binds the included bottom login/register view from its root; the resulting
                    // binding is not kept.
                    CvLayoutLoginRegisterBottomViewBinding.bind(ivBottom)
                    id = ViewIds.tv1
                    val tv1 = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tv1 != null) {
                        id = ViewIds.tvLogin
                        val tvLogin = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvLogin != null) {
                            return MainActivityWelcomeNewUserBinding(
                                view as ConstraintLayout, btnSignUp, ivBg, tv1, tvLogin
                            ).also {
                                binding = it
                            }
                        }
                    }
                }
            }
        }
        // id holds the last child looked up, so the message names the first required view found
        // missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Created on first use, on the main looper, so anything posted through it runs on the UI
     * thread.
     */
    val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initStatusBar() {
        initStatusBar(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops every callback and message still queued on the handler, so none of them runs after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun initData() {
        // One more showing of this page: the stored show count drops by one (nothing stops it
        // going below zero).
        lifecycleScope.launch {
            // Example: a stored count of 2 is written back as 1. The read and the write both
            // happen inside one coroutine in lifecycleScope.
            AppUtils2.putIntPref(
                AppUtils2.getIntPref(0, "main_sp_welcome_new_user_show_count") - 1,
                "main_sp_welcome_new_user_show_count"
            )
        }

        targetUrl =
            AppUtils2.getStringPref("main_sp_welcome_new_user_config")
        // View.post queues the runnable on the UI thread through the decor view rather than
        // running it during initData.
        window.decorView.post(DeferredStartRunnable(handler, 21, this, false))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        targetUrl?.let {
            // Reports the targetUrl read in initData under element_url; nothing is reported when
            // it is null.
            AutoTrackUtil.trackActivityProperties(this, HashMap<String, Any>().apply {
                put("element_url", it)
            })
        }
    }

    override fun setupView() {
        requestLayoutFullScreen()
    }
}
